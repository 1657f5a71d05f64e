/*
 * A script builds relative, https, absolute and static-library URLs from the current request.
 */
package dw.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dralelor.host.ScriptHost;

import org.junit.jupiter.api.Test;

class URLUtilsTest
{
    @Test
    void urlsAreBuiltFromTheRequestAndDropPairsWithoutName()
    {
        // The pair with a null name is dropped, n without a value becomes n=, and the space in red
        // shirt is encoded as +.
        assertEquals("/Sites-Shop-Site/default/Search-Show?q=red+shirt&n= https://localhost/Sites-Shop-Site/default/Cart-Show?pid=p"
            + " https://localhost/Sites-Shop-Site/default/Home-Show /Sites-Shop-Site/default/static/SharedLibrary/i.png",
            new ScriptHost("URLUtilsTest").run("var U = dw.web.URLUtils; [U.url('Search-Show', 'q', 'red shirt', null, 'x', 'n'),"
                + " U.https('Cart-Show', 'pid', 'p'), U.abs('Home-Show'), U.staticURL(U.CONTEXT_LIBRARY, '', '/i.png')].join(' ')", "test"));
    }
}
