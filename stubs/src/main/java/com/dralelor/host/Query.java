// Host stand-in: the server's object queries, evaluated over the store's records. A query compares
// attributes with values: `custom.color = {0} AND (rank >= 2 OR name != 'x')`. An attribute is
// named as in the record ("custom." in front is dropped; the case of the name does not matter);
// a value is a placeholder {n} (the n-th argument), a 'quoted string', a number, true, false or
// null. Operators: = != <> < <= > >=, AND, OR and parentheses. Numbers (and strings that are
// numbers) compare as numbers, anything else as text; a missing value only equals null. A sort
// is a list of attributes, each followed by asc (the default) or desc: `custom.rank desc, name`.
package com.dralelor.host;

import com.dralelor.beehive.core.capi.paging.PageableIterator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Query
{
    private static final Pattern TOKEN = Pattern
                    .compile("\\s*(\\{\\d+\\}|'(?:[^']|'')*'|-?\\d+(?:\\.\\d+)?|[A-Za-z_][\\w.]*|!=|<>|<=|>=|[=<>()])");

    private final List<String> tokens = new ArrayList<>();
    private final Object[] args;
    private int next;

    private Query(String text, Object[] args)
    {
        this.args = args == null ? new Object[0] : args;
        Matcher matcher = TOKEN.matcher(text);
        int end = 0;
        while (matcher.lookingAt())
        {
            tokens.add(matcher.group(1));
            end = matcher.end();
            matcher.region(end, text.length());
        }
        if (!text.substring(end).isBlank())
        {
            throw new IllegalArgumentException("Bad query at '" + text.substring(end).trim() + "': " + text);
        }
    }

    /**
     * The records that the query (null or blank: all) matches, in the order of the sort (null or
     * blank: as given); records without a value of a sort attribute come last.
     */
    public static List<Record> select(List<Record> records, String query, String sort, Object... args)
    {
        Predicate<Record> condition = query == null || query.isBlank() ? r -> true : new Query(query, args).parse();
        return sort(records.stream().filter(condition).toList(), sort);
    }

    /**
     * The records whose attributes equal every value of the map (keys are attribute names).
     */
    public static List<Record> select(List<Record> records, Map<String, Object> attributes, String sort)
    {
        return sort(records.stream().filter(r -> attributes.entrySet().stream()
                        .allMatch(e -> compare(value(r, e.getKey()), e.getValue()) == 0)).toList(), sort);
    }

    private static List<Record> sort(List<Record> records, String sort)
    {
        if (sort == null || sort.isBlank())
        {
            return records;
        }
        Comparator<Record> order = (a, b) -> 0;
        for (String key : sort.trim().split("\\s*,\\s*"))
        {
            String[] parts = key.split("\\s+");
            Comparator<Object> values = Query::compare;
            boolean descending = parts.length > 1 && parts[1].equalsIgnoreCase("desc");
            order = order.thenComparing(r -> value(r, parts[0]), Comparator.nullsLast(descending ? values.reversed() : values));
        }
        return records.stream().sorted(order).toList();
    }

    /**
     * The elements as a query result.
     */
    public static <T> PageableIterator<T> result(List<T> elements)
    {
        Iterator<T> iterator = elements.iterator();
        return new PageableIterator<T>()
        {
            public boolean hasNext()
            {
                return iterator.hasNext();
            }

            public T next()
            {
                return iterator.next();
            }

            public int getElementCount()
            {
                return elements.size();
            }
        };
    }

    private static Object value(Record record, String name)
    {
        String attribute = name.startsWith("custom.") ? name.substring(7) : name;
        return record.getValues().entrySet().stream().filter(e -> e.getKey().equalsIgnoreCase(attribute))
                        .map(Map.Entry::getValue).findFirst().orElse(null);
    }

    private static int compare(Object a, Object b)
    {
        if (a == null || b == null)
        {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        Double x = number(a), y = number(b);
        return x != null && y != null ? x.compareTo(y) : a.toString().compareTo(b.toString());
    }

    private static Double number(Object value)
    {
        if (value instanceof Number number)
        {
            return number.doubleValue();
        }
        try
        {
            return Double.valueOf(value.toString().trim());
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }

    private String take()
    {
        if (next >= tokens.size())
        {
            throw new IllegalArgumentException("Query ends too early: " + String.join(" ", tokens));
        }
        return tokens.get(next++);
    }

    private boolean at(String keyword)
    {
        return next < tokens.size() && tokens.get(next).equalsIgnoreCase(keyword);
    }

    private Predicate<Record> parse()
    {
        Predicate<Record> condition = or();
        if (next < tokens.size())
        {
            throw new IllegalArgumentException("Unexpected '" + tokens.get(next) + "' in query: " + String.join(" ", tokens));
        }
        return condition;
    }

    private Predicate<Record> or()
    {
        Predicate<Record> condition = and();
        while (at("OR"))
        {
            next++;
            condition = condition.or(and());
        }
        return condition;
    }

    private Predicate<Record> and()
    {
        Predicate<Record> condition = comparison();
        while (at("AND"))
        {
            next++;
            condition = condition.and(comparison());
        }
        return condition;
    }

    private Predicate<Record> comparison()
    {
        if (at("("))
        {
            next++;
            Predicate<Record> condition = or();
            if (!take().equals(")"))
            {
                throw new IllegalArgumentException("Missing ')' in query: " + String.join(" ", tokens));
            }
            return condition;
        }
        Function<Record, Object> left = operand();
        String operator = take();
        Function<Record, Object> right = operand();
        Predicate<Integer> test = switch (operator)
        {
            case "=" -> c -> c == 0;
            case "!=", "<>" -> c -> c != 0;
            case "<" -> c -> c < 0;
            case "<=" -> c -> c <= 0;
            case ">" -> c -> c > 0;
            case ">=" -> c -> c >= 0;
            default -> throw new IllegalArgumentException("Unknown operator '" + operator + "' in query.");
        };
        boolean ordering = !operator.equals("=") && !operator.equals("!=") && !operator.equals("<>");
        return r -> {
            Object a = left.apply(r), b = right.apply(r);
            return (!ordering || a != null && b != null) && test.test(compare(a, b));
        };
    }

    private Function<Record, Object> operand()
    {
        String token = take();
        if (token.startsWith("{"))
        {
            int index = Integer.parseInt(token.substring(1, token.length() - 1));
            if (index >= args.length)
            {
                throw new IllegalArgumentException("No argument for " + token + " in query.");
            }
            Object value = args[index];
            return r -> value;
        }
        if (token.startsWith("'"))
        {
            String text = token.substring(1, token.length() - 1).replace("''", "'");
            return r -> text;
        }
        if (Character.isDigit(token.charAt(token.length() - 1)) && number(token) != null)
        {
            Double value = number(token);
            return r -> value;
        }
        if (token.equalsIgnoreCase("null") || token.equalsIgnoreCase("true") || token.equalsIgnoreCase("false"))
        {
            String value = token.equalsIgnoreCase("null") ? null : token.toLowerCase();
            return r -> value;
        }
        if (!Character.isLetter(token.charAt(0)) && token.charAt(0) != '_')
        {
            throw new IllegalArgumentException("Unexpected '" + token + "' in query.");
        }
        return r -> value(r, token);
    }
}
