// Host stand-in: the server's records, the plain data holders of its transport layer. A record type
// is an interface of property accessors (getX/isX/setX) and no more; one mechanism serves them all:
// a record is a proxy over a map of its values, under the property names of the JSON form
// (snake_case), and goes to and from JSON through Jackson.
package com.dralelor.core.transport.data;

import com.dralelor.core.transport.io.DecodingIOException;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.module.SimpleDeserializers;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.datatype.joda.JodaModule;

public final class Records
{
    private static final ObjectMapper json = new ObjectMapper().registerModule(new JodaModule())
                    .registerModule(recordModule()).setSerializationInclusion(JsonInclude.Include.NON_NULL);

    private Records()
    {
    }

    /**
     * A new empty record of the type: every property reads null until it is set.
     */
    @SuppressWarnings("unchecked")
    public static <R> R newRecord(Class<? extends R> type)
    {
        return (R)Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new Values(type));
    }

    public static boolean isRecordType(Class<?> type)
    {
        return type.isInterface() && Arrays.stream(type.getMethods()).allMatch(method -> property(method) != null);
    }

    public static String toJson(Object value) throws JsonProcessingException
    {
        return json.writeValueAsString(value);
    }

    /**
     * Decodes the JSON form of a value of the type; a body that is not that form (not JSON, another
     * shape, a property that the type lacks) is a DecodingIOException.
     */
    public static <T> T fromJson(String text, Class<T> type) throws DecodingIOException
    {
        try
        {
            return json.readValue(text, type);
        }
        catch(JsonProcessingException e)
        {
            throw new DecodingIOException("not a " + type.getSimpleName() + ": " + e.getOriginalMessage());
        }
    }

    private static SimpleModule recordModule()
    {
        SimpleModule module = new SimpleModule().addSerializer(Proxy.class, new RecordSerializer());
        module.setDeserializers(new SimpleDeserializers()
        {
            @Override
            public JsonDeserializer<?> findBeanDeserializer(JavaType type, DeserializationConfig config, BeanDescription bean)
            {
                return isRecordType(type.getRawClass()) ? new RecordDeserializer(type.getRawClass()) : null;
            }
        });
        return module;
    }

    /**
     * The JSON name of the property that an accessor reads or writes, null for another method.
     */
    private static String property(Method method)
    {
        String name = method.getName();
        int start = name.startsWith("is") ? 2 : name.startsWith("get") || name.startsWith("set") ? 3 : 0;
        return start == 0 || name.length() == start ? null
                        : PropertyNamingStrategies.SnakeCaseStrategy.INSTANCE.translate(name.substring(start));
    }

    private record Values(Class<?> type, Map<String, Object> values) implements InvocationHandler
    {
        Values(Class<?> type)
        {
            this(type, new LinkedHashMap<>());
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws JsonProcessingException
        {
            switch(method.getName())
            {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return type.getSimpleName() + toJson(proxy);
                default:
                    if (args == null)
                    {
                        return values.get(property(method));
                    }
                    values.put(property(method), args[0]);
                    return null;
            }
        }
    }

    private static class RecordSerializer extends StdSerializer<Proxy>
    {
        RecordSerializer()
        {
            super(Proxy.class);
        }

        @Override
        public void serialize(Proxy record, JsonGenerator generator, SerializerProvider provider) throws IOException
        {
            provider.defaultSerializeValue(((Values)Proxy.getInvocationHandler(record)).values(), generator);
        }
    }

    private static class RecordDeserializer extends StdDeserializer<Object>
    {
        private final Map<String, Type> types = new LinkedHashMap<>();

        RecordDeserializer(Class<?> type)
        {
            super(type);
            for (Method method : type.getMethods())
            {
                if (method.getParameterCount() == 0)
                {
                    types.put(property(method), method.getGenericReturnType());
                }
            }
        }

        @Override
        public Object deserialize(JsonParser parser, DeserializationContext context) throws IOException
        {
            if (!parser.isExpectedStartObjectToken())
            {
                return context.handleUnexpectedToken(handledType(), parser);
            }
            Object record = newRecord(handledType());
            Map<String, Object> values = ((Values)Proxy.getInvocationHandler(record)).values();
            for (String name = parser.nextFieldName(); name != null; name = parser.nextFieldName())
            {
                Type type = types.get(name);
                if (type == null)
                {
                    context.reportInputMismatch(this, "%s has no property %s", handledType().getSimpleName(), name);
                }
                values.put(name, parser.nextToken() == JsonToken.VALUE_NULL ? null
                                : context.readValue(parser, context.getTypeFactory().constructType(type)));
            }
            return record;
        }
    }
}
