package dw.order;

import com.dralelor.beehive.bts.capi.orderprocess.OrderProcessMgr;
import com.dralelor.beehive.bts.capi.orderprocess.basket.BasketProvider;
import com.dralelor.beehive.bts.capi.orderprocess.basket.CustomerBasketAccess;
import com.dralelor.beehive.bts.capi.orderprocess.basket.CustomerBasketAccessImpl;
import com.dralelor.beehive.core.capi.common.Status;
import com.dralelor.beehive.core.capi.currency.CurrencyMgr;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.request.Session;
import com.dralelor.beehive.core.capi.request.SessionMgr;
import com.dralelor.beehive.core.capi.user.User;
import com.dralelor.component.foundation.acl.AccessControlMgr;
import com.dralelor.component.foundation.acl.ResourcePath;
import com.dralelor.component.foundation.acl.objpermission.FunctionalPermissionDefinition;
import com.dralelor.component.foundation.acl.objpermission.PermissionRegistry;
import com.dralelor.component.foundation.customer.Customer;
import com.google.common.base.Preconditions;

import java.util.Calendar;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class BasketMgrImpl {

    @Autowired private CurrencyMgr currencyMgr;
    @Autowired private OrderProcessMgr orderProcessMgr;
    @Autowired private Basket.Factory basketFactory;
    @Autowired private SessionMgr sessionMgr;
    @Autowired
    @Qualifier("basketTouchProvider")
    private BasketProvider basketTouchProvider;
    @Autowired private PermissionRegistry permissionRegistry;
    @Autowired private AccessControlMgr accessControlMgr;

    private BasketProvider basketTouchProvider() {
        return basketTouchProvider;
    }

    /**
     * @return session manager
     */
    private SessionMgr sessionMgr() {
        return sessionMgr;
    }

    /**
     * @return order process manager
     */
    private OrderProcessMgr orderProcessMgr() {
        return orderProcessMgr;
    }

    public Basket.Factory basketCreatorFactory() {
        return basketFactory;
    }

    /**
     * Wrap given BeeHive Basket.
     * 
     * @param basket Basket to be wrapped
     * @return wrapped basket
     */
    private Basket wrap(com.dralelor.beehive.bts.capi.orderprocess.basket.Basket basket) {
        return basketCreatorFactory().wrap(basket);
    }

    /**
     * @param uuid
     *            UUID for the basket.
     * @return Basket object or null if basket was not found.
     */
    public Basket getBasket(String uuid) {
        Domain domain = DomainProvider.getInstance().getBasketDomain();
        com.dralelor.beehive.bts.capi.orderprocess.basket.Basket basket = 
                basketTouchProvider().getBasket(domain, uuid);
        if (basket == null) {
            return null;
        }
        if (isForbiddenBasketAccces(basket)) {
            return null;
        }
        return wrap(basket);
    }

    /**
     * Returns true when the basket must be hidden from the current session. The checks run in
     * order and the first match wins: a non-zero status, an agent basket outside an agent session,
     * a missing customer, then a customer who is not the session customer. getBasket maps any of
     * these to null, so a caller cannot tell a forbidden basket from a missing one.
     */
    public final boolean isForbiddenBasketAccces(
            com.dralelor.beehive.bts.capi.orderprocess.basket.Basket basket) {
        // don't return deleted or no longer active baskets
        if (basket.getStatus() != com.dralelor.beehive.bts.capi.orderprocess.basket.Basket.OPEN) {
            return true;
        }
        // agent baskets are forbidden when the current session is non-agent
        if (basket.isAgentBasket() && !isAgentSession()) {
            return true;
        }
        // baskets without a customer are forbidden
        Customer basketCustomer = basket.getCustomer();
        if (basketCustomer == null) {
            return true;
        }
        // now check whether the basket is owned by that customer
        if (!isSessionCustomer(basketCustomer)) {
            return true;
        }
        return false;
    }

    private boolean isSessionCustomer(Customer customer) {
        Customer sessionCustomer = getSessionCustomerGuestAuthenticatedOrNull();
        if (sessionCustomer == null) {
            return false;
        }
        // ensure the guest-state of the session customer is
        // matching that of the basket
        if (sessionCustomer.isAnonymous() ^ customer.isAnonymous()) {
            return false;
        }
        // compares customers (by UUID)
        String uuidCustomer = customer.getUUID();
        String uuidSessionCustomer = sessionCustomer.getUUID();
        // Objects.equals yields true when both UUIDs are null, so a match here rests on the UUID
        // values alone.
        return Objects.equals(uuidCustomer, uuidSessionCustomer);
    }

    /**
     * Only an anonymous or an authenticated customer passes. A registered customer who is not
     * authenticated in this session gets null, and isSessionCustomer then denies access to every
     * basket.
     */
    private Customer getSessionCustomerGuestAuthenticatedOrNull() {
        Customer sessionCustomer = ensureSessionCustomer();
        // session customer is either anonymous
        // or authenticated
        if (sessionCustomer.isAnonymous()) {
            return sessionCustomer;
        }
        if (sessionCustomer.isAuthenticated()) {
            return sessionCustomer;
        }
        // any other case return null
        return null;
    }

    /**
     * @return basket stored for the customer, or {@code null} if no such
     *         basket can be found.
     */
    public Basket getStoredBasket() {
        // get the customer for the session
        Customer customer = ensureSessionCustomer();
        // retrieve the basket
        Domain basketDomain = DomainProvider.getInstance().getBasketDomain();
        com.dralelor.beehive.bts.capi.orderprocess.basket.Basket storedBasket =
                        basketTouchProvider().getStoredBasket(customer, basketDomain);

        // Passes the provider result to wrap without a null check, so a missing stored basket
        // relies on the factory to handle null.
        return this.wrap(storedBasket);
    }

    /**
     * Returns the active shopping basket of the current session customer, or {@code null}
     * if no such basket was found.
     */
    public Basket getCurrentBasket() {
        // get the session customer
        Customer sessionCustomer = ensureSessionCustomer();
        // retrieve the existing one
        Domain basketDomain = DomainProvider.getInstance().getBasketDomain();
        com.dralelor.beehive.bts.capi.orderprocess.basket.Basket basket = 
        		_getExistingBasket(sessionCustomer, basketDomain);
        
        return this.wrap(basket);
    }

    /**
     * Create a new basket for current session customer.
     * If basket already exists then it is returned.
     */
    public Basket getCurrentOrNewBasket() {
        // get the session customer and the basket domain
        Customer sessionCustomer = ensureSessionCustomer();
        Domain basketDomain = DomainProvider.getInstance().getBasketDomain();
        
        // retrieve the existing one
        com.dralelor.beehive.bts.capi.orderprocess.basket.Basket existingBasket = 
                _getExistingBasket(sessionCustomer, basketDomain);
        // if we have an existing basket, we're done
        if (existingBasket != null) {
            return this.wrap(existingBasket);
        }
        // create new basket otherwise
        com.dralelor.beehive.bts.capi.orderprocess.basket.Basket createdBasket =
                        basketTouchProvider().createBasket(sessionCustomer, basketDomain);
        return this.wrap(createdBasket);
    }

    /**
     * The customer basket access passed here decides which of the customer's baskets counts as the
     * existing one.
     */
    private com.dralelor.beehive.bts.capi.orderprocess.basket.Basket _getExistingBasket(Customer sessionCustomer, Domain basketDomain) {
        CustomerBasketAccess storedBasketAccess = new CustomerBasketAccessImpl();
        // attempt to get the basket using the specified access mode.
        return basketTouchProvider().getBasket(sessionCustomer, basketDomain, storedBasketAccess);
    }

    /**
     * @return true if current session belongs to any agent.
     */
    private boolean isAgentSession() {
        // Agent status comes from whether a user is logged into the session, not from the
        // customer. A missing session fails fast with a NullPointerException instead of being read
        // as non-agent.
        Session session = Preconditions.checkNotNull(sessionMgr().getCurrentSession(), "executed without a session");
        return session.isUserLoggedIn();
    }

    /**
     * Throws NullPointerException when there is no current session and IllegalArgumentException
     * when the session has no customer. Every basket lookup goes through here, so none of them
     * returns null for these cases.
     */
    Customer ensureSessionCustomer() {
        Session session = Preconditions.checkNotNull(sessionMgr().getCurrentSession(), "executed without a session");
        Customer sessionCustomer = session.getCustomer();
        Preconditions.checkArgument(sessionCustomer != null, "session without customer");
        return sessionCustomer;
    }

    /**
     * Create a basket from the passed in order.
     */
    public Basket createBasketFromOrder(final com.dralelor.beehive.bts.capi.orderprocess.fulfillment.Order order, Calendar currentTime)
                    throws CreateBasketFromOrderException {

        // Validation runs before any basket is created. An error status becomes a checked
        // exception carrying its message and code, and nothing is created.
        Status status = orderProcessMgr().validateCreateBasketForOrderEdit(order, currentTime);
        if (status.isError()) {
            throw new CreateBasketFromOrderException(status.getMessage(), status.getCode());
        }
        
        com.dralelor.beehive.bts.capi.orderprocess.basket.Basket basket = orderProcessMgr().createBasketForOrderEdit(order);
        // The edit basket is flagged from the current session, so an agent's edit basket is later
        // hidden from non-agent sessions by isForbiddenBasketAccces.
        basket.setAgentBasket(isAgentSession());
        
        return this.wrap(basket);
    }
    
    /**
     * Returns false when the session has no user. Otherwise it checks the
     * Create_Order_On_Behalf_Of permission on the resource path of the current site. Unlike
     * isAgentSession, there is no precondition check on the session.
     */
    public boolean authorizeCreateOrderOnBehalfOf() {
        User user = sessionMgr.getCurrentSession().getUser();
        if (user == null) {
            return false;
        }
        FunctionalPermissionDefinition pd = this.permissionRegistry.getFunctionalPermissionDefinition("Create_Order_On_Behalf_Of");
        String site = DomainProvider.getInstance().getSiteID();
        ResourcePath resourcePath = pd.getResourcePath(site);
        return this.accessControlMgr.authorize(user, resourcePath, pd.getPermission());
    }

    /**
     * Creates the basket in the site currency rather than the session currency, and always marks
     * it as an agent basket.
     */
    public com.dralelor.beehive.bts.capi.orderprocess.basket.Basket createAgentBasket(Customer customer) {
        com.dralelor.beehive.bts.capi.orderprocess.basket.Basket basket = orderProcessMgr.createBasket(customer, DomainProvider.getInstance().getBasketDomain(), getSiteCurrencyCode());
        basket.setAgentBasket(true);
        return basket ;
    }

    private String getSiteCurrencyCode() {
        return currencyMgr.getSiteCurrency(DomainProvider.getInstance().getSiteDomain()).getMnemonic();
    }

    /**
     * Quota key for the number of open customer baskets an agent may hold.
     */
    public static final String QUOTA_AGENT_MAX_OPEN_CUSTOMER_BASKETS = "api.basket.agentMaxOpenCustomerBaskets";

}
