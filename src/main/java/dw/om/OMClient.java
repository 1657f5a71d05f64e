/*
 * Static script entry points that send a GET or POST to the order management service through the
 * shared client implementation and wrap the captured response snapshot for script. Failures from
 * I/O, OAuth token retrieval or URI building are logged with the suffix, plus the body for POST,
 * and rethrown as OMSystemException.
 */
package dw.om;

import com.dralelor.component.transaction.ocintegration.OAuthTokenNotAvailableException;
import com.dralelor.component.transaction.ocintegration.om.HttpResponseSnapshot;
import com.dralelor.component.transaction.ocintegration.om.OMClientImpl;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.API;
import com.dralelor.kernel.spring.BeanRef;

import java.io.IOException;
import java.net.URISyntaxException;

import javax.inject.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "OMClient")
public class OMClient extends API {
    private static Logger logger = LoggerFactory.getLogger(OMClient.class);
    private static final Provider<OMResponse.Factory> refResponseFactory = new BeanRef<>(OMResponse.Factory.class);

    private OMClient() {
    }

    /**
     * The response factory is fetched through the bean reference on each call.
     */
    private static OMResponse.Factory getResponseFactory() {
        return refResponseFactory.get();
    }

    public static OMResponse get(String urlSuffix) throws OMSystemException {
        try {
            HttpResponseSnapshot responseSnapshot = OMClientImpl.get().get(urlSuffix);
            return getResponseFactory().wrap(responseSnapshot);
        } catch (IOException | OAuthTokenNotAvailableException | URISyntaxException e) {
            logger.error(String.format("GET to suffix [%s]", urlSuffix), e);
            // Only the exception's simple class name reaches the thrown OMSystemException; the
            // original exception and its stack trace appear only in the log.
            throw new OMSystemException("%s thrown", e.getClass().getSimpleName());
        }
    }

    public static OMResponse post(String urlSuffix, String body) throws OMSystemException {
        try {
            HttpResponseSnapshot responseSnapshot = OMClientImpl.get().post(urlSuffix, body);
            return getResponseFactory().wrap(responseSnapshot);
        } catch (IOException | OAuthTokenNotAvailableException | URISyntaxException e) {
            // The full request body is written to the error log along with the suffix.
            logger.error(String.format("POST to suffix [%s] with body [%s]", urlSuffix, body), e);
            throw new OMSystemException("%s thrown", e.getClass().getSimpleName());
        }
    }

}
