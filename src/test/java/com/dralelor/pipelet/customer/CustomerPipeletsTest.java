/*
 * Drives the customer pipelets through a script host and checks the exit numbers they return and
 * the dictionary entries they leave. In every assertion here, exit 1 is the success path and exit
 * 2 the error path. A missing mandatory input raises PipeletExecutionException instead. All runs
 * in a test share one dictionary, so inputs written by one run are still there for the next. That
 * is why tests remove keys before they check the behaviour for a missing input.
 */
package com.dralelor.pipelet.customer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dralelor.beehive.core.capi.common.Status;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.component.foundation.customer.Customer;
import com.dralelor.component.foundation.customer.ProfileImpl;
import com.dralelor.host.ScriptHost;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the customer pipelets as the start does: through the script host, on one dictionary.
 */
class CustomerPipeletsTest
{
    /**
     * This password is long enough to pass the creation check;
     * createRefusesTakenLoginAndWeakPassword shows that "short" is refused.
     */
    private static final String PASSWORD = "secret-pass-1";

    private ScriptHost host;
    private PipelineDictionary dict;
    private String login;

    @BeforeEach
    void openRequest()
    {
        host = new ScriptHost("CustomerPipeletsTest");
        dict = host.getDictionary();
        // Each test uses a random login, so customers stored by earlier tests or earlier runs
        // never make the create pipelets take the taken-login exit.
        login = "user-" + UUID.randomUUID();
    }

    /**
     * Prefixes the "customer." group and passes an empty configuration map; the returned int is
     * the exit the pipelet took.
     */
    private int run(String pipelet, Map<String, Object> inputs) throws Exception
    {
        return host.pipelet("customer." + pipelet, inputs, Map.of());
    }

    @Test
    void createGetAndLoginCustomer() throws Exception
    {
        assertEquals(1, run("CreateCustomer", Map.of("Login", login, "Password", PASSWORD)));
        // Removing Customer means the next assertion only passes if GetCustomer itself puts the
        // customer back.
        Customer created = (Customer)dict.remove("Customer");
        assertNotNull(created);

        assertEquals(1, run("GetCustomer", Map.of("Login", login)));
        assertEquals(created, dict.get("Customer"));
        // On success, LoginCustomer sets CurrentCustomer in the dictionary and also binds the
        // customer to the request's session.
        assertEquals(1, run("LoginCustomer", Map.of("Login", login, "Password", PASSWORD)));
        assertEquals(created, dict.get("CurrentCustomer"));
        assertEquals(created, Request.getCurrent().getSession().getCustomer());

        // The error exits cover three cases: a wrong password, a second create with a login
        // already taken, and a lookup of an unknown login.
        assertEquals(2, run("LoginCustomer", Map.of("Login", login, "Password", "wrong-password")));
        assertEquals(2, run("CreateCustomer", Map.of("Login", login, "Password", PASSWORD)));
        assertEquals(2, run("GetCustomer", Map.of("Login", "nobody-" + login)));
        // Login is still in the dictionary from the runs above; without this removal the
        // empty-input calls would reuse it and would not fail for missing input.
        dict.remove("Login");
        assertThrows(PipeletExecutionException.class, () -> run("CreateCustomer", Map.of()));
        assertThrows(PipeletExecutionException.class, () -> run("GetCustomer", Map.of()));
        assertThrows(PipeletExecutionException.class, () -> run("LoginCustomer", Map.of()));
    }

    @Test
    void createAndGetCustomerProfile() throws Exception
    {
        // CreateCustomerProfile stores a customer and puts its Profile into the dictionary; the
        // profile links back to that customer.
        assertEquals(1, run("CreateCustomerProfile", Map.of("Login", login, "Password", PASSWORD)));
        ProfileImpl profile = (ProfileImpl)dict.remove("Profile");
        Customer customer = profile.getCustomer();

        // No inputs are given here, so the Login that the create step left in the dictionary is
        // what finds the profile.
        assertEquals(1, run("GetCustomerProfile", Map.of()));
        assertEquals(profile, dict.remove("Profile"));
        // With Login gone, UserID is the only key the pipelet has to work with.
        dict.remove("Login");
        assertEquals(1, run("GetCustomerProfile", Map.of("UserID", customer.getUUID())));
        assertEquals(profile, dict.remove("Profile"));
        // an ID that is no customer's is tried as the profile's own key
        assertEquals(1, run("GetCustomerProfile", Map.of("UserID", profile.getUUID())));
        assertEquals(profile, dict.get("Profile"));
        // An ID that matches neither a customer nor a profile takes the error exit.
        assertEquals(2, run("GetCustomerProfile", Map.of("UserID", "no-such-id")));
    }

    @Test
    void createRefusesTakenLoginAndWeakPassword() throws Exception
    {
        // A weak password takes the error exit and stores no customer, so GetCustomer, which
        // reuses the Login left in the dictionary, also fails.
        assertEquals(2, run("CreateCustomerProfile", Map.of("Login", login, "Password", "short")));
        assertEquals(2, run("GetCustomer", Map.of()));
        // Login is still in the dictionary from the weak-password run, so a strong password alone
        // is enough to create the customer.
        assertEquals(1, run("CreateCustomerProfile", Map.of("Password", PASSWORD)));
        // Login and Password both remain in the dictionary, and the login is now taken, so this
        // create takes the error exit.
        assertEquals(2, run("CreateCustomerProfile", Map.of()));
        dict.remove("Password");
        assertThrows(PipeletExecutionException.class, () -> run("CreateCustomerProfile", Map.of("Login", "other-" + login)));
    }

    @Test
    void agentLogsInOnBehalfOfCustomer() throws Exception
    {
        run("CreateCustomer", Map.of("Login", login, "Password", PASSWORD));
        Customer customer = (Customer)dict.get("Customer");
        // No agent user is logged in yet, so logging in on behalf of a customer fails.
        assertEquals(2, run("LoginOnBehalfCustomer", Map.of()));

        // A wrong agent password takes exit 2, leaves an error Status, and sets no CurrentUser.
        assertEquals(2, run("LoginAgentUser", Map.of("Login", "csr", "Password", "wrong-password")));
        assertTrue(((Status)dict.get("Status")).isError());
        assertNull(dict.get("CurrentUser"));

        assertEquals(1, run("LoginAgentUser", Map.of("Login", "csr", "Password", "Agent-2026!")));
        assertTrue(((Status)dict.get("Status")).isOK());
        assertNotNull(dict.get("CurrentUser"));
        // No Customer is passed here; the pipelet uses the Customer that CreateCustomer left in
        // the dictionary, because that entry was read with get and never removed.
        assertEquals(1, run("LoginOnBehalfCustomer", Map.of()));
        assertEquals(customer, dict.get("CurrentCustomer"));
    }

    @Test
    void agentLoginNeedsHttps() throws Exception
    {
        // Marks the current request as plain http, so agent login throws and leaves no user on the
        // session.
        Request.getCurrent().putObject("_SCHEME", "http");
        assertThrows(PipeletExecutionException.class,
                        () -> run("LoginAgentUser", Map.of("Login", "csr", "Password", "Agent-2026!")));
        assertNull(Request.getCurrent().getSession().getUser());
    }
}
