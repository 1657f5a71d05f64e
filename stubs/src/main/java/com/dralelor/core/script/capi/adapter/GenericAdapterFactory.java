// Host stand-in: the generic adapter factory, which wraps a host object by the dw.* factory for its class.
package com.dralelor.core.script.capi.adapter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.core.ResolvableType;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;

@Component
public class GenericAdapterFactory extends AdapterFactory
{
    /**
     * A registered factory and the host type it takes.
     */
    private record Source(String name, SimpleAdapterFactory<Object, Object> factory, Class<?> type, Class<?> apiType,
                    boolean primary)
    {
    }

    private final ConfigurableListableBeanFactory beanFactory;

    private volatile List<Source> sources;

    private final Map<Class<?>, Optional<Source>> byClass = new ConcurrentHashMap<>();

    public GenericAdapterFactory(ConfigurableListableBeanFactory beanFactory)
    {
        this.beanFactory = beanFactory;
    }

    /**
     * The script API object for a host object, made by the registered factory (a dw.* subclass of
     * SimpleAdapterFactory) whose source type fits the object's class best: the most specific of
     * the source types the class is assignable to; between unrelated ones the nearest in the
     * class's type hierarchy; for the same source type the @Primary factory, else the one with
     * the most general script class. The source type of a factory is its second type argument, or,
     * where that is Object, the host type that its script class wraps (the type argument of
     * Adapter; so a BigDecimal gives a dw.util.Decimal and a java.util.List a dw.util.List). null
     * gives null; an object that no factory fits (a String, a Number, a script API object) is
     * returned as is.
     */
    public Object toAPI(Object object)
    {
        if (object == null)
        {
            return null;
        }
        List<Source> all = sources();
        Optional<Source> source = byClass.computeIfAbsent(object.getClass(), type -> find(type, all));
        return source.isPresent() ? source.get().factory().wrap(object) : object;
    }

    private static Optional<Source> find(Class<?> type, List<Source> all)
    {
        List<Source> fits = new ArrayList<>();
        for (Source source : all)
        {
            if (source.type().isAssignableFrom(type))
            {
                fits.add(source);
            }
        }
        // keep only the most specific source types
        List<Source> best = new ArrayList<>();
        for (Source source : fits)
        {
            boolean moreSpecificExists = fits.stream().anyMatch(
                            other -> other.type() != source.type() && source.type().isAssignableFrom(other.type()));
            if (!moreSpecificExists)
            {
                best.add(source);
            }
        }
        Map<Class<?>, Integer> distances = distances(type);
        Comparator<Source> nearest = Comparator.comparingInt(
                        source -> distances.getOrDefault(source.type(), Integer.MAX_VALUE));
        return best.stream().min(nearest.thenComparing(source -> !source.primary())
                        .thenComparingInt(source -> depth(source.apiType()))
                        .thenComparing(Source::name));
    }

    private List<Source> sources()
    {
        List<Source> result = sources;
        if (result == null)
        {
            synchronized (this)
            {
                result = sources;
                if (result == null)
                {
                    result = new ArrayList<>();
                    @SuppressWarnings("rawtypes")
                    Map<String, SimpleAdapterFactory> factories =
                                    beanFactory.getBeansOfType(SimpleAdapterFactory.class);
                    for (Map.Entry<String, SimpleAdapterFactory> entry : factories.entrySet())
                    {
                        Class<?> factoryClass = ClassUtils.getUserClass(entry.getValue());
                        ResolvableType factoryType =
                                        ResolvableType.forClass(factoryClass).as(SimpleAdapterFactory.class);
                        Class<?> apiType = factoryType.getGeneric(0).resolve(Object.class);
                        Class<?> sourceType = factoryType.getGeneric(1).resolve(Object.class);
                        if (sourceType == Object.class)
                        {
                            sourceType = ResolvableType.forClass(apiType).as(Adapter.class).getGeneric(0)
                                            .resolve(Object.class);
                        }
                        if (sourceType == Object.class)
                        {
                            // takes anything, so it fits no class in particular
                            continue;
                        }
                        boolean primary = beanFactory.containsBeanDefinition(entry.getKey())
                                        && beanFactory.getBeanDefinition(entry.getKey()).isPrimary();
                        @SuppressWarnings("unchecked")
                        SimpleAdapterFactory<Object, Object> factory = entry.getValue();
                        result.add(new Source(entry.getKey(), factory, sourceType, apiType, primary));
                    }
                    sources = result;
                }
            }
        }
        return result;
    }

    /**
     * The distance of each supertype from the class: its superclass and interfaces are 1 away, and
     * so on.
     */
    private static Map<Class<?>, Integer> distances(Class<?> type)
    {
        Map<Class<?>, Integer> distances = new HashMap<>();
        Deque<Class<?>> queue = new ArrayDeque<>();
        distances.put(type, 0);
        queue.add(type);
        while (!queue.isEmpty())
        {
            Class<?> current = queue.poll();
            int distance = distances.get(current) + 1;
            List<Class<?>> supertypes = new ArrayList<>(List.of(current.getInterfaces()));
            if (current.getSuperclass() != null)
            {
                supertypes.add(0, current.getSuperclass());
            }
            for (Class<?> supertype : supertypes)
            {
                if (distances.putIfAbsent(supertype, distance) == null)
                {
                    queue.add(supertype);
                }
            }
        }
        return distances;
    }

    private static int depth(Class<?> type)
    {
        int depth = 0;
        for (Class<?> current = type; current != null; current = current.getSuperclass())
        {
            depth++;
        }
        return depth;
    }
}
