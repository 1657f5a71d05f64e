package dw.om;

import com.dralelor.beehive.core.internal.webdav.util.URLEncoder;
import com.dralelor.component.transaction.ocintegration.OAuthTokenNotAvailableException;
import com.dralelor.component.transaction.ocintegration.OCHttpClient;
import com.dralelor.component.transaction.ocintegration.OCRequests;
import com.dralelor.component.transaction.ocintegration.om.OMClientImpl;
import com.dralelor.component.transaction.ocintegration.om.OMFaultRecord;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.API;
import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.ObjectWrapper;
import com.dralelor.core.transport.data.Records;
import com.dralelor.core.transport.io.DecodingIOException;
import com.dralelor.kernel.Kernel;
import com.dralelor.kernel.spring.BeanRef;
import com.google.common.base.Preconditions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URISyntaxException;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A base class of OMMgr for new OMClient
 */
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "OMMgr")
public abstract class OMMgr extends API {
    private static Logger logger = LoggerFactory.getLogger(OMMgr.class);

    static final BeanRef<OMFault.Factory> omFaultFactory = new BeanRef<OMFault.Factory>(OMFault.Factory.class);

    /**
     * Either a response or an exception (which could be thrown)
     */
    static class ResponseOrFault<R> {
        private final R response;
        private final OMFaultException exception;

        private ResponseOrFault(R record) {
            this.response = record;
            this.exception = null;
        }

        private ResponseOrFault(int statusCode, String statusLine, OMFault fault) {
            this.response = null;
            this.exception = new OMFaultException(statusCode, statusLine, fault);
        }

        /**
         * Returns this when there is no fault, so it can be chained before getResponse.
         */
        public ResponseOrFault<R> throwException() throws OMFaultException {
            if (exception != null) {
                throw exception;
            }
            return this;
        }

        public R getResponse() {
            return response;
        }

        @Override
        public String toString() {
            if (exception != null) {
                return exception.getMessage();
            }
            // Throws NullPointerException when the wrapped response is null, as with bodiless
            // responses from handleResponse(int).
            return response.toString();
        }
    }

    private static final URLEncoder urlEncoder = new URLEncoder();

    /**
     * Encode a string to be used in a url.
     */
    protected static String encodeUrl(String in) {
        return urlEncoder.encode(in);
    }

    /**
     * Example: two expansions, A and B, give "?expand=A,B"; null or empty gives "".
     */
    protected static <T extends API> String expansionString(T[] expansions) {
        if (expansions != null && expansions.length > 0) {
            return "?expand=" + StringUtils.join(expansions, ',');
        } else {
            return "";
        }
    }

    protected static <R> R omClientGet(String urlSuffix, OCHttpClient.FunctionWithIOException<HttpResponse, ResponseOrFault<R>> responseFunction) throws OMSystemException, OMFaultException {
        return omClientGet(urlSuffix, responseFunction, OCRequests.ContentHeaders.JSON);
    }

    protected static <R> R omClientGet(String urlSuffix, OCHttpClient.FunctionWithIOException<HttpResponse, ResponseOrFault<R>> responseFunction,
                                       OCRequests.ContentHeaders contentHeaders)
            throws OMSystemException, OMFaultException {
        try {
            ResponseOrFault<R> responseOrFault = OMClientImpl.get().get(urlSuffix, responseFunction, contentHeaders);
            // Faults decoded from the body are raised here as OMFaultException; they are not
            // converted to OMSystemException.
            responseOrFault.throwException();
            // null Api responses have null response
            return responseOrFault.getResponse();
        } catch (IOException | URISyntaxException | OAuthTokenNotAvailableException e) {
            logger.error(String.format("GET to suffix [%s]", urlSuffix), e);
            throw new OMSystemException("%s thrown, message: %s", e.getClass().getSimpleName(), e.getMessage());
        }
    }

    protected static <RR, RQ, AQ extends Adapter<RQ>, AR extends Adapter<RR>> AR omClientPost(final String urlSuffix,
                                                                                              final OCHttpClient.FunctionWithIOException<HttpResponse, ResponseOrFault<AR>> responseFunction,
                                                                                              final AQ requestApi
                                                                                      )
            throws OMSystemException, OMFaultException {

        // The adapter's internal record is posted, not the adapter itself.
        RQ record = requestApi.__impl();
        try {
            ResponseOrFault<AR> responseOrFault = OMClientImpl.get().post(
                    urlSuffix,
                    responseFunction,
                    record
            );
            responseOrFault.throwException();
            // null api responses have null response
            return responseOrFault.getResponse();
        } catch (IOException | URISyntaxException | OAuthTokenNotAvailableException e) {
            logger.error(String.format("POST to suffix [%s] with body [%s]", urlSuffix, record), e);
            throw new OMSystemException("%s thrown, message: %s", e.getClass().getSimpleName(), e.getMessage());
        }
    }

    /**
     * A 'normal' handleResponse function that decides if the response is OK (is the @expectedStatusCode) or if a @OMFault is contained in the response.
     * If neither can be decoded, simply throw an IOException containing the status line.
     *
     * @param responseApiClass The Class that should be used to decode the response.  If it's null, return a null response object
     * @return a functional object to be passed to the OCClient
     */
    protected static <R, A extends Adapter<R>> OCHttpClient.FunctionWithIOException<HttpResponse, ResponseOrFault<A>> handleResponse(final int expectedStatusCode, final Class<A> responseApiClass) {
        return new OCHttpClient.FunctionWithIOException<HttpResponse, ResponseOrFault<A>>() {

            @Override
            public ResponseOrFault<A> apply(HttpResponse response) throws IOException {
                int statusCode = response.getStatusLine().getStatusCode();
                // Only an exact match with the expected code counts as success; any other 2xx code
                // is treated as a possible fault.
                if (statusCode == expectedStatusCode) {
                    final A apiResponse;
                    if (responseApiClass == null) {
                        // used as a flag for bodies whose existence is not expected
                        apiResponse = null;
                    } else {
                        // try to decode the response
                        Class<R> responseRecordClass = getRecordClass(responseApiClass);
                        R recordResponse = OMClientImpl.get().decodeResponseContents(response, responseRecordClass);
                        apiResponse = __toAPI(responseApiClass, recordResponse);
                    }
                    return new ResponseOrFault<A>(apiResponse);
                } else {
                    // the status code was not the expected one, try to decode a @OMFault
                    final String statusLine = response.getStatusLine().toString();
                    try {
                        OMFaultRecord record = OMClientImpl.get().decodeResponseContents(response, OMFaultRecord.class);
                        OMFault fault = omFaultFactory.get().wrap(record);
                        return new ResponseOrFault<A>(statusCode, statusLine, fault);
                    } catch (DecodingIOException noFaultException) {
                        // it wasn't a @OMFault, simply throw an IOException including StatusCode and StatusLine
                        throw new IOException("StatusCode:" + statusCode + " StatusLine:" + statusLine);
                    }
                }
            }
        };
    }

    /**
     * Handles records whose raw java objects can be returned rather than first wrapped as corresponding @Apis.
     *
     * @return a functional object to be passed to the OCClient
     */
    protected static <R> OCHttpClient.FunctionWithIOException<HttpResponse, ResponseOrFault<R>> handleRecordResponse(final int expectedStatusCode, final Class<R> responseRecordClass) {
        return new OCHttpClient.FunctionWithIOException<HttpResponse, ResponseOrFault<R>>() {

            @Override
            public ResponseOrFault<R> apply(HttpResponse response) throws IOException {
                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == expectedStatusCode) {
                    // try to decode the response
                    R recordResponse = OMClientImpl.get().decodeResponseContents(response, responseRecordClass);
                    return new ResponseOrFault<R>(recordResponse);
                } else {
                    // the status code was not the expected one, try to decode a @OMFault
                    final String statusLine = response.getStatusLine().toString();
                    try {
                        OMFaultRecord record = OMClientImpl.get().decodeResponseContents(response, OMFaultRecord.class);
                        OMFault fault = omFaultFactory.get().wrap(record);
                        return new ResponseOrFault<R>(statusCode, statusLine, fault);
                    } catch (DecodingIOException noFaultException) {
                        // it wasn't a @OMFault, simply throw an IOException including StatusCode and StatusLine
                        throw new IOException("StatusCode:" + statusCode + " StatusLine:" + statusLine);
                    }
                }
            }
        };
    }

    /**
     * Handles the writing to file of a returned stream of bytes from a stream service in the OM
     */
    protected static <R> OCHttpClient.FunctionWithIOException<HttpResponse, ResponseOrFault<Integer>> writeToFile(final int expectedStatusCode, final File file) {
        return new OCHttpClient.FunctionWithIOException<HttpResponse, ResponseOrFault<Integer>>() {

            @Override
            public ResponseOrFault<Integer> apply(HttpResponse response) throws IOException {
                int statusCode = response.getStatusLine().getStatusCode();
                // The body is written only for the expected status, and not at all if there is no
                // entity. The status code is returned in every case, so callers must check it; a
                // fault here is never raised.
                if (statusCode == expectedStatusCode) {
                    if (response.getEntity() != null) {
                        try (FileOutputStream outputStream = new FileOutputStream(file)) {
                            response.getEntity().writeTo(outputStream);
                        }
                    }
                }
                return new ResponseOrFault<Integer>(statusCode);
            }
        };
    }

    /**
     * A variant of {@link #handleResponse(int, Class)} that never attempts to fill in an expected response body.
     *
     * @see #handleResponse(int, Class)
     */
    protected static <R, A extends Adapter<R>> OCHttpClient.FunctionWithIOException<HttpResponse, ResponseOrFault<A>> handleResponse(final int expectedStatusCode) {
        return handleResponse(expectedStatusCode, null);
    }

    /**
     * Wrap a record instance in its API class, using the factory registered
     * for that API class.
     *
     * @param apiClass the class to use to find the factory
     * @param recordInstance the record to wrap
     * @param <A> The API class
     * @param <R> the record class
     * @return the API instance, or null if the record instance is null.
     */
    public static <R, A extends Adapter<R>> A __toAPI(Class<A> apiClass, final R recordInstance) {
        if (recordInstance == null) {
            return null;
        }

        ObjectWrapper<A, R> factory = getAPIFactory(apiClass, recordInstance);
        return factory.wrap(recordInstance);
    }

    private static <R, F extends ObjectWrapper<A, R>, A extends Adapter<R>> F getAPIFactory(Class<A> apiClass, R recordInstance) {
        // Relies on the naming convention that each API class has a nested class named Factory
        // registered as a bean, for example X$Factory for X.
        String factoryClassName = apiClass.getName() + "$Factory";
        try {
            Class<F> factoryClass = (Class<F>) apiClass.getClassLoader().loadClass(factoryClassName);
            return Preconditions.checkNotNull(Kernel.getInstance().getBean(factoryClass), "No Factory registered for api class:%s", apiClass);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("No API Factory class found for " + apiClass);
        }
    }

    /**
     * Get (via reflection) the record class associated with @Api class. This currently presumes all @Apis have the
     * format <code>class XXXAdapter extends Adapter&lt;ProfileRecord&gt;</code>
     *
     * @param apiClass -- the API class to use
     * @return the Class<R> used to deserialize when encoding/decoding @Api's to @Records
     */
    static <R> Class<R> getRecordClass(Class<? extends Adapter<R>> apiClass) {
        // Assumes the API class directly extends a parameterized superclass whose first type
        // argument is a record class; any other shape fails with ClassCastException or the
        // checkArgument error.
        ParameterizedType type = (ParameterizedType) apiClass.getGenericSuperclass();
        Type[] actualTypeArguments = type.getActualTypeArguments();
        Type recClass = actualTypeArguments[0];
        @SuppressWarnings("unchecked")
        Class<R> rc = (Class<R>) recClass;
        Preconditions.checkArgument(Records.isRecordType(rc), "%s is not a @Record", rc.getName());
        return rc;
    }
}
