// Host stand-in: the host's log, handed on to SLF4J. Messages use {} placeholders; a trailing
// Throwable is logged with its stack trace.
package com.dralelor.beehive.core.capi.log;

import org.slf4j.LoggerFactory;

public class Logger
{
    public static void debug(Object source, String message, Object... args)
    {
        log(LogScope.DEBUG, null, source, message, args);
    }

    public static void warn(Object source, String message, Object... args)
    {
        log(LogScope.WARN, null, source, message, args);
    }

    public static void error(Object source, String message, Object... args)
    {
        log(LogScope.ERROR, null, source, message, args);
    }

    public static boolean isLogScopeEnabled(LogScope scope)
    {
        return logger(null, null).isEnabledForLevel(org.slf4j.event.Level.valueOf(scope.name()));
    }

    public static void log(LogScope scope, String category, Object source, String message, Object... args)
    {
        logger(category, source).atLevel(org.slf4j.event.Level.valueOf(scope.name())).log(message, args);
    }

    private static org.slf4j.Logger logger(String category, Object source)
    {
        if (category != null)
        {
            return LoggerFactory.getLogger(category);
        }
        Class<?> type = source == null ? Logger.class : source instanceof Class<?> c ? c : source.getClass();
        return LoggerFactory.getLogger(type);
    }
}
