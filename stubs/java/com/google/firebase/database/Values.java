// Part of the Firebase Realtime Database stand-in: maps Java values and beans to and from the tree.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Beans map by their declared fields (inherited ones too, not static or transient), the field name
 * being the key. Whole numbers are stored as Long, others as Double, dates as epoch milliseconds,
 * enums by name and lists as maps keyed "0", "1", ...
 */
final class Values {

    /** Keys that are small non-negative integers come first, in numeric order; the rest by text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        // Negative or ten-digit integer keys sort as text here, unlike Firebase, which puts every
        // key that parses as a 32-bit integer first.
        boolean aNumber = a.matches("\\d{1,9}");
        boolean bNumber = b.matches("\\d{1,9}");
        if (aNumber && bNumber) {
            return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
        }
        return aNumber ? -1 : bNumber ? 1 : a.compareTo(b);
    };

    private Values() {
    }

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            Map<?, ?> source = (Map<?, ?>) value;
            if (source.size() == 1 && "timestamp".equals(source.get(".sv"))) {
                // Uses this device's clock, unlike Firebase, where the server fills in its own
                // time.
                return System.currentTimeMillis();
            }
            for (Map.Entry<?, ?> entry : source.entrySet()) {
                putChild(map, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<?>) value) {
                putChild(map, String.valueOf(index++), item);
            }
        } else {
            try {
                // Private fields are read too, unlike Firebase, which maps only a bean's public
                // fields and getters.
                for (Field field : fields(value.getClass())) {
                    putChild(map, field.getName(), field.get(value));
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(Map<String, Object> map, String key, Object value) {
        Object child = toTree(value);
        if (child != null) {
            map.put(key, child);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object fromTree(Object node, Type type) {
        if (node == null) {
            return null;
        }
        Class<?> c = type instanceof Class ? (Class<?>) type
                : type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : Object.class;
        if (c == Object.class) {
            return node instanceof Map ? fromTree(node, Map.class) : node;
        }
        if (c == String.class) {
            // Any stored value becomes text here, unlike Firebase, which throws when the value is
            // not a string.
            return node.toString();
        }
        if (c == Boolean.class || c == boolean.class) {
            // The node comes back unconverted, even when it is not a Boolean, unlike Firebase,
            // which throws for a value of another type.
            return node;
        }
        if (c == Long.class || c == long.class) {
            return ((Number) node).longValue();
        }
        if (c == Integer.class || c == int.class) {
            return ((Number) node).intValue();
        }
        if (c == Double.class || c == double.class) {
            return ((Number) node).doubleValue();
        }
        if (c == Float.class || c == float.class) {
            return ((Number) node).floatValue();
        }
        if (c == Date.class) {
            return new Date(((Number) node).longValue());
        }
        if (c.isEnum()) {
            return Enum.valueOf((Class) c, node.toString());
        }
        Map<String, Object> map = (Map<String, Object>) node;
        if (List.class.isAssignableFrom(c)) {
            List<Object> list = new ArrayList<>();
            for (Object item : map.values()) {
                list.add(fromTree(item, typeArgument(type, 0)));
            }
            return list;
        }
        if (Map.class.isAssignableFrom(c)) {
            Map<String, Object> result = c.isInterface() ? new HashMap<>() : new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                result.put(entry.getKey(), fromTree(entry.getValue(), typeArgument(type, 1)));
            }
            return result;
        }
        try {
            java.lang.reflect.Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Field field : fields(c)) {
                Object value = fromTree(map.get(field.getName()), field.getGenericType());
                if (value != null) {
                    field.set(bean, value);
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot map " + c.getName(), e);
        }
    }

    private static Type typeArgument(Type type, int index) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[index] : Object.class;
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** Query order of child values: null, false, true, numbers, strings, then maps. */
    static int compare(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) {
            return rank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a instanceof String || a instanceof Boolean ? ((Comparable) a).compareTo(b) : 0;
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2
                : value instanceof String ? 3 : 4;
    }
}
