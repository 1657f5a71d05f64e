// Host stand-in: the server's kernel, one Spring context. It holds the host's manager stand-ins
// (components under com.dralelor, named as NamingMgr looks them up) and every dw.* adapter factory,
// registered by one scan under its fully qualified name, and the script API's BasketMgrImpl.
// Settings come from dralelor.properties; a -D system property overrides any of them.
package com.dralelor.kernel;

import com.codahale.metrics.MetricRegistry;
import com.dralelor.core.metric.MetricRegistryHolder;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

import dw.order.BasketMgrImpl;

import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ClassPathBeanDefinitionScanner;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FullyQualifiedAnnotationBeanNameGenerator;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.type.filter.AssignableTypeFilter;

public class Kernel
{
    private static Kernel instance;

    private final AnnotationConfigApplicationContext context;

    @Configuration
    @ComponentScan("com.dralelor")
    @PropertySource("classpath:dralelor.properties")
    static class HostConfiguration
    {
        /**
         * The server's metrics (counters and meters of calls): the one registry of MetricRegistryHolder.
         */
        @Bean
        MetricRegistry metricRegistry()
        {
            return MetricRegistryHolder.getRegistry();
        }

        /**
         * The script API's basket manager (its @Autowired fields are filled in by the context).
         */
        @Bean("BasketMgr")
        BasketMgrImpl basketMgr()
        {
            return new BasketMgrImpl();
        }
    }

    private Kernel()
    {
        context = new AnnotationConfigApplicationContext();
        context.register(HostConfiguration.class);
        ClassPathBeanDefinitionScanner factories = new ClassPathBeanDefinitionScanner(context, false);
        factories.addIncludeFilter(new AssignableTypeFilter(SimpleAdapterFactory.class));
        factories.setBeanNameGenerator(FullyQualifiedAnnotationBeanNameGenerator.INSTANCE);
        factories.scan("dw");
        context.refresh();
    }

    public static synchronized Kernel getInstance()
    {
        if (instance == null)
        {
            instance = new Kernel();
        }
        return instance;
    }

    public ApplicationContext getApplicationContext()
    {
        return context;
    }

    public <T> T getBean(Class<T> type)
    {
        return context.getBean(type);
    }
}
