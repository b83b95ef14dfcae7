// Part of the stand-in for Firebase Realtime Database (not served here): turns app objects into the stored tree
// (maps, strings, longs, doubles, booleans) and back, with the real client's rules: bean getters, setters and
// fields, @PropertyName, whole doubles stored as longs, lists stored as maps keyed "0", "1", …
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class StandInValues {
    private StandInValues() {
    }

    /** Firebase key order: keys that are 32-bit integers first, by value; then the others, as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private static Integer asInt(String key) {
        if (!key.matches("-?\\d{1,10}")) return null;
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- app object -> tree

    static Object toTree(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character) return value.toString();
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 9.0E15) return (long) d;
            return d;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                Object child = toTree(e.getValue());
                if (child != null) map.put((String) e.getKey(), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Collection) {
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            int i = 0;
            for (Object item : (Collection<?>) value) {
                Object child = toTree(item);
                if (child != null) map.put(String.valueOf(i), child);
                i++;
            }
            return map.isEmpty() ? null : map;
        }
        if (value.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        }
        return toTree(beanToMap(value));
    }

    private static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        for (Field field : bean.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) continue;
            try {
                map.put(name(field.getAnnotation(PropertyName.class), field.getName()), field.get(bean));
            } catch (IllegalAccessException e) {
                throw new DatabaseException("Failed to read field " + field.getName(), e);
            }
        }
        for (Method method : bean.getClass().getMethods()) {
            String property = getterProperty(method);
            if (property == null) continue;
            try {
                map.put(name(method.getAnnotation(PropertyName.class), property), method.invoke(bean));
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Failed to invoke getter " + method.getName(), e);
            }
        }
        return map;
    }

    private static String getterProperty(Method method) {
        if (method.getDeclaringClass() == Object.class || Modifier.isStatic(method.getModifiers())
                || method.getParameterTypes().length != 0 || method.getReturnType() == Void.TYPE
                || method.isBridge() || method.isSynthetic()) {
            return null;
        }
        String n = method.getName();
        if (n.startsWith("get") && n.length() > 3) return decapitalize(n.substring(3));
        if (n.startsWith("is") && n.length() > 2) return decapitalize(n.substring(2));
        return null;
    }

    private static String decapitalize(String s) {
        // Lowers only the first letter, so getURL gives the key "uRL"; the real mapper lowers the
        // whole leading run of capitals and gives "url".
        return s.substring(0, 1).toLowerCase(Locale.US) + s.substring(1);
    }

    private static String name(PropertyName annotation, String fallback) {
        return annotation != null ? annotation.value() : fallback;
    }

    // ---- tree -> plain Java values

    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) map.put((String) e.getKey(), copy(e.getValue()));
        return map;
    }

    /** Like the real getValue(): a map whose keys are all small integers comes back as a List. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        boolean allInts = true;
        for (Object key : map.keySet()) {
            Integer i = asInt((String) key);
            if (i == null || i < 0) {
                allInts = false;
                break;
            }
            max = Math.max(max, i);
        }
        if (allInts && !map.isEmpty() && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(toPlain(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) result.put((String) e.getKey(), toPlain(e.getValue()));
        return result;
    }

    // ---- plain values -> app class

    @SuppressWarnings("unchecked")
    static <T> T toClass(Object value, Class<T> type) {
        return (T) convert(value, type);
    }

    private static Object convert(Object value, Type type) {
        if (value == null) return null;
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Class<?> raw = (Class<?>) p.getRawType();
            if (List.class.isAssignableFrom(raw) || Collection.class == raw) {
                if (!(value instanceof List)) throw cannotConvert(value, type);
                List<Object> list = new ArrayList<>();
                for (Object item : (List<?>) value) list.add(convert(item, p.getActualTypeArguments()[0]));
                return list;
            }
            if (Map.class.isAssignableFrom(raw)) {
                if (!(value instanceof Map)) throw cannotConvert(value, type);
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    map.put((String) e.getKey(), convert(e.getValue(), p.getActualTypeArguments()[1]));
                }
                return map;
            }
            return convert(value, raw);
        }
        if (!(type instanceof Class)) return value;
        Class<?> c = (Class<?>) type;
        if (c == Object.class) return value;
        if (c == String.class) {
            if (value instanceof String) return value;
            throw cannotConvert(value, c);
        }
        if (c == Boolean.class || c == boolean.class) {
            if (value instanceof Boolean) return value;
            throw cannotConvert(value, c);
        }
        // A long outside the int range wraps silently here, while the real mapper throws for a
        // value outside the 32-bit range.
        if (c == Integer.class || c == int.class) return number(value, c).intValue();
        if (c == Long.class || c == long.class) return number(value, c).longValue();
        if (c == Double.class || c == double.class) return number(value, c).doubleValue();
        if (c == Float.class || c == float.class) return number(value, c).floatValue();
        if (c == Short.class || c == short.class) return number(value, c).shortValue();
        if (c.isEnum()) {
            if (!(value instanceof String)) throw cannotConvert(value, c);
            for (Object constant : c.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) return constant;
            }
            throw new DatabaseException("Could not find enum value of " + c.getName() + " for value \"" + value + "\"");
        }
        if (c.isArray()) throw new DatabaseException("Converting to Arrays is not supported, please use Lists instead");
        if (Map.class.isAssignableFrom(c) || Collection.class.isAssignableFrom(c)) {
            if (!c.isInstance(value)) throw cannotConvert(value, c);
            return value;
        }
        if (!(value instanceof Map)) throw cannotConvert(value, c);
        return mapToBean((Map<?, ?>) value, c);
    }

    private static Number number(Object value, Class<?> c) {
        if (value instanceof Number) return (Number) value;
        throw cannotConvert(value, c);
    }

    private static DatabaseException cannotConvert(Object value, Type type) {
        return new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + type);
    }

    private static Object mapToBean(Map<?, ?> map, Class<?> c) {
        Object bean;
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + c.getName() + " does not define a no-argument constructor. If you"
                    + " are using ProGuard, make sure these constructors are not stripped.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not deserialize object of class " + c.getName(), e);
        }
        for (Map.Entry<?, ?> e : map.entrySet()) {
            String key = (String) e.getKey();
            try {
                // A key with neither a setter nor a field is skipped without a log here; the real
                // mapper logs a warning for it unless the class has @IgnoreExtraProperties.
                if (!setBySetter(bean, c, key, e.getValue())) setByField(bean, c, key, e.getValue());
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Could not set property " + key + " of class " + c.getName(), ex);
            }
        }
        return bean;
    }

    private static boolean setBySetter(Object bean, Class<?> c, String key, Object value)
            throws ReflectiveOperationException {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                if (!m.getName().startsWith("set") || m.getName().length() <= 3 || Modifier.isStatic(m.getModifiers())
                        || m.getParameterTypes().length != 1 || m.getReturnType() != Void.TYPE || m.isBridge()) {
                    continue;
                }
                String property = name(m.getAnnotation(PropertyName.class), decapitalize(m.getName().substring(3)));
                if (!property.equals(key)) continue;
                m.setAccessible(true);
                m.invoke(bean, convert(value, m.getGenericParameterTypes()[0]));
                return true;
            }
        }
        return false;
    }

    private static void setByField(Object bean, Class<?> c, String key, Object value)
            throws ReflectiveOperationException {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
                if (!name(f.getAnnotation(PropertyName.class), f.getName()).equals(key)) continue;
                f.setAccessible(true);
                Object converted = convert(value, f.getGenericType());
                if (converted == null && f.getType().isPrimitive()) return;
                f.set(bean, converted);
                return;
            }
        }
    }
}
