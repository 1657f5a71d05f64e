// Host stand-in: the start. It boots the Kernel, opens a request on the site and runs a JavaScript
// file with Rhino. The script sees `dw` (the script API), `pipelet(name, inputs, config)` (runs one
// pipelet of com.dralelor.pipelet on the shared `dictionary`, returns its exit: 1 next, 2 error)
// and `print(...)`.
package com.dralelor.host;

import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.beehive.core.capi.request.Session;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.mail.MailProvider;
import com.dralelor.beehive.orm.capi.transaction.ORMTransactionCallable;
import com.dralelor.core.script.capi.adapter.NamedPropertyWrapFactory;
import com.dralelor.core.script.capi.adapter.scriptobject.JSArray;
import com.dralelor.kernel.Kernel;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.ScriptableObject;

public class ScriptHost
{
    private static final ContextFactory contexts = new JSArray.ScriptContextFactory();

    private final PipelineDictionary dictionary = new PipelineDictionary();
    private final String pipelineSetName;

    /**
     * Opens a request on the site for this thread; pipelets report pipelineSetName as theirs.
     */
    public ScriptHost(String pipelineSetName)
    {
        this.pipelineSetName = pipelineSetName;
        Kernel kernel = Kernel.getInstance();
        var site = kernel.getBean(DomainMgr.class).getSiteDomain();
        Request request = new Request(site, new Session(site));
        request.putObject("_SCHEME", kernel.getApplicationContext().getEnvironment().getProperty("dralelor.scheme"));
        request.putObject("_HOST", kernel.getApplicationContext().getEnvironment().getProperty("dralelor.webHost"));
        request.putObject(MailProvider.DICTIONARY, dictionary);
        Request.setCurrent(request);
    }

    public static void main(String[] args) throws Exception
    {
        if (args.length != 1)
        {
            System.err.println("usage: ScriptHost script.js");
            System.exit(2);
        }
        Path script = Path.of(args[0]);
        new ScriptHost(script.getFileName().toString().replaceFirst("\\.js$", "")).run(Files.readString(script),
                        script.toString());
    }

    public PipelineDictionary getDictionary()
    {
        return dictionary;
    }

    public Object run(String source, String sourceName)
    {
        Context cx = contexts.enterContext();
        try
        {
            cx.setLanguageVersion(Context.VERSION_ES6);
            cx.setWrapFactory(new NamedPropertyWrapFactory());
            cx.getWrapFactory().setJavaPrimitiveWrap(false);
            ScriptableObject scope = cx.initStandardObjects();
            ScriptableObject.putProperty(scope, "host", Context.javaToJS(this, scope));
            ScriptableObject.putProperty(scope, "dictionary", Context.javaToJS(dictionary, scope));
            cx.evaluateString(scope, "var dw = Packages.dw;"
                + " function pipelet(name, inputs, config) { return host.pipelet(name, inputs || {}, config || {}); }"
                + " function print() { host.print(Array.prototype.join.call(arguments, ' ')); }", "host", 1, null);
            return cx.evaluateString(scope, source, sourceName, 1, null);
        }
        finally
        {
            Context.exit();
        }
    }

    public void print(String line)
    {
        System.out.println(line);
    }

    /**
     * Runs the pipelet com.dralelor.pipelet.<name>: created through the kernel (so @Autowired and
     * @Value work), given its configuration, initialised, then executed on the shared dictionary after
     * the inputs are put into it; in a transaction of its own if its configuration has
     * Transactional: true, as a pipeline node with transaction control runs it.
     */
    public int pipelet(String name, Map<?, ?> inputs, Map<?, ?> config) throws Exception
    {
        Class<?> type = Class.forName("com.dralelor.pipelet." + name);
        Pipelet pipelet = (Pipelet)Kernel.getInstance().getApplicationContext().getAutowireCapableBeanFactory().createBean(type);
        pipelet.configure(toJava(config), pipelineSetName, name);
        pipelet.init();
        toJava(inputs).forEach(dictionary::put);
        if (Boolean.parseBoolean(String.valueOf(config.get("Transactional"))))
        {
            return new ORMTransactionCallable<>(() -> pipelet.execute(dictionary)).call();
        }
        return pipelet.execute(dictionary);
    }

    private static Map<String, Object> toJava(Map<?, ?> values)
    {
        Map<String, Object> result = new HashMap<>();
        values.forEach((key, value) -> result.put(key.toString(), Context.jsToJava(value, Object.class)));
        return result;
    }
}
