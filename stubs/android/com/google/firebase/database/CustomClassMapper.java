// Part of the stand-in for Firebase Realtime Database (not served): maps beans to and from the
// tree as Firebase's CustomClassMapper does. Written: public getters (getX/isX) and public fields;
// read: a no-argument constructor, then setters, or else the field of that name. @Exclude on a
// getter, setter or public field leaves that property out.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

final class CustomClassMapper {
    private CustomClassMapper() {
    }

    static Map<String, Object> serialize(Object bean) {
        Map<String, Object> out = new HashMap<>();
        try {
            for (Method m : bean.getClass().getMethods()) {
                String name = m.getName();
                boolean getter = (name.startsWith("get") && name.length() > 3) || (name.startsWith("is") && name.length() > 2);
                if (getter && m.getParameterTypes().length == 0 && m.getReturnType() != void.class
                        && !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class
                        && !m.isBridge() && !m.isAnnotationPresent(Exclude.class)) {
                    out.put(propertyName(name), m.invoke(bean));
                }
            }
            for (Field f : bean.getClass().getFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isAnnotationPresent(Exclude.class)) {
                    out.put(f.getName(), f.get(bean));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize " + bean.getClass().getName(), e);
        }
        return out;
    }

    /** getIs_deleted -> is_deleted, isOnline -> online, getURL -> url. */
    private static String propertyName(String methodName) {
        String prefix = methodName.startsWith("get") ? "get" : methodName.startsWith("set") ? "set" : "is";
        char[] chars = methodName.substring(prefix.length()).toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object raw, Type type) {
        if (type instanceof WildcardType) type = ((WildcardType) type).getUpperBounds()[0];
        Type[] args = null;
        Class<?> c = Object.class;
        if (type instanceof ParameterizedType) {
            c = (Class<?>) ((ParameterizedType) type).getRawType();
            args = ((ParameterizedType) type).getActualTypeArguments();
        } else if (type instanceof Class) {
            c = (Class<?>) type;
        }
        if (raw == null) {
            if (c == boolean.class) return false;
            if (c == int.class) return 0;
            if (c == long.class) return 0L;
            if (c == double.class) return 0d;
            if (c == float.class) return 0f;
            return null;
        }
        if (c == Object.class) return Values.toPlain(raw);
        // Firebase throws when it reads a non-String value into a String. Here any value but a map
        // is turned into text, so a stored 5 reads as "5".
        if (c == String.class) return raw instanceof Map ? fail(raw, c) : raw.toString();
        if (c == Boolean.class || c == boolean.class) return raw instanceof Boolean ? raw : fail(raw, c);
        if (raw instanceof Number) {
            Number n = (Number) raw;
            // Firebase throws when a stored number lies outside the int or long range. These calls
            // cut the number silently, so 3000000000 read into an int gives -1294967296.
            if (c == Integer.class || c == int.class) return n.intValue();
            if (c == Long.class || c == long.class) return n.longValue();
            if (c == Double.class || c == double.class) return n.doubleValue();
            if (c == Float.class || c == float.class) return n.floatValue();
        }
        if (c.isEnum()) return Enum.valueOf((Class<Enum>) c, raw.toString());
        if (!(raw instanceof Map)) return fail(raw, c);
        Map<String, Object> children = Values.children(raw);
        if (Map.class.isAssignableFrom(c)) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> e : children.entrySet()) {
                map.put(e.getKey(), convert(e.getValue(), args != null ? args[1] : Object.class));
            }
            return map;
        }
        if (Collection.class.isAssignableFrom(c)) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object v : children.values()) list.add(convert(v, args != null ? args[0] : Object.class));
            return list;
        }
        return toBean(children, c);
    }

    private static Object toBean(Map<String, Object> children, Class<?> c) {
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> e : children.entrySet()) {
                set(bean, e.getKey(), e.getValue());
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Class " + c.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize " + c.getName(), e);
        }
    }

    private static void set(Object bean, String property, Object raw) throws ReflectiveOperationException {
        for (Class<?> k = bean.getClass(); k != null && k != Object.class; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                if (m.getName().startsWith("set") && m.getParameterTypes().length == 1
                        && !Modifier.isStatic(m.getModifiers()) && !m.isAnnotationPresent(Exclude.class)
                        && propertyName(m.getName()).equalsIgnoreCase(property)) {
                    m.setAccessible(true);
                    m.invoke(bean, convert(raw, m.getGenericParameterTypes()[0]));
                    return;
                }
            }
        }
        for (Class<?> k = bean.getClass(); k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase(property) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(bean, convert(raw, f.getGenericType()));
                    return;
                }
            }
        }
        // Firebase only logs a warning for a property with no setter or field.
    }

    private static Object fail(Object raw, Class<?> c) {
        throw new RuntimeException("Failed to convert value of type " + raw.getClass().getName() + " to " + c.getName());
    }
}
