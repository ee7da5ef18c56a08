/*
 * Combines three small helpers (a connectivity check, null-tolerant closing of a Closeable, and a
 * null check that returns its argument) with reflection helpers that read the type arguments a
 * class passes to its generic superclass. The type helpers call each other. resolveType and
 * getRawTypeArgument reduce an argument to a raw type, while resolveRawClass and
 * getRawClassArgument do the same but cast the result to Class. Each of them sends a type variable
 * back through its first bound. None keeps state, so they can be called in any order.
 */
package app.util3;

import model.DefaultGenericHolder;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GenericTypeUtils {

    public static boolean isNetworkAvailable(Context context) {
        // The service is read through the application context. A missing service or no active
        // network both give false rather than an exception.
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable();
    }

    public static void closeStream(Closeable closeable) throws IOException {
        // A null argument is a no-op; an IOException thrown by close reaches the caller.
        if (closeable != null) {
            closeable.close();
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        // Only IOException is swallowed; a runtime exception from close still propagates.
        try {
            closeStream(closeable);
        } catch (IOException ignored) {
            // ignore
        }
    }

    public static Type resolveType(Type type, int n) {
        // A parameterized type yields argument n reduced by getRawTypeArgument; for example,
        // List<Map<K,V>> with n = 0 gives Map.
        if (type instanceof ParameterizedType) {
            return getRawTypeArgument((ParameterizedType) type, n);
        }
        if (type instanceof TypeVariable) {
            TypeVariable typeVariable = (TypeVariable) type;
            // A type variable is replaced by its first bound, resolved at index 0 regardless of n.
            // For T extends Comparable<String> this gives String, and an unbounded T gives Object.
            type = resolveType(typeVariable.getBounds()[0], 0);
        }
        // Classes, generic arrays and wildcards come back unchanged.
        return type;
    }

    public static Class resolveRawClass(Type type, int n) {
        if (type instanceof ParameterizedType) {
            return getRawClassArgument((ParameterizedType) type, n);
        }
        if (type instanceof TypeVariable) {
            TypeVariable typeVariable = (TypeVariable) type;
            return resolveRawClass(typeVariable.getBounds()[0], 0);
        }
        // Any other type must be a Class here, or this cast throws ClassCastException.
        return (Class) type;
    }

    // Collects the superclass's type arguments, plus the arguments of any parameterized ones; null if the superclass is not parameterized
    public static <T> List<Type> getGenericSuperArguments(Class<T> cls) {
        List<Type> list;
        block5:
        {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                list = new ArrayList<>();
                ParameterizedType parameterizedType = (ParameterizedType) type;
                // Nesting is flattened one level. For Foo extends Base<List<String>, Integer> the
                // list is [List<String>, String, Integer], and deeper arguments are not added.
                // Reassigning parameterizedType inside the loop does not disturb it, because the
                // array was fetched once before the loop began.
                for (Type t : parameterizedType.getActualTypeArguments()) {
                    list.add(t);
                    if (!(t instanceof ParameterizedType))
                        continue;
                    parameterizedType = (ParameterizedType) t;
                    Collections.addAll(list, parameterizedType.getActualTypeArguments());
                }
                // The break skips the null assignment below, so the built list is what gets
                // returned.
                break block5;
            }
            list = null;
        }
        return list;
    }

    public static <T> Type getFirstGenericArgument(Class<T> cls) {
     List<Type> types = getGenericSuperArguments(cls);
    // Falls back to DefaultGenericHolder.class when no argument is found, so callers never receive
    // null.
    return (types == null || types.isEmpty() ? DefaultGenericHolder.class : types.get(0));
}

    public static <T> Type getSuperTypeArgument(Class<T> cls) {
        // The cast throws ClassCastException when the superclass is not generic; otherwise
        // argument 0 is reduced to a raw type.
        return getRawTypeArgument((ParameterizedType) cls.getGenericSuperclass(), 0);
    }

    public static <T> Type getGenericArgumentType(Class<T> cls) {
        Type[] typeArray = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments();
        Type type = typeArray[0];
        // With a single argument, it is returned as is. With several, the first must itself be
        // parameterized, and its own first argument is returned: Base<Resp<User>, Extra> gives
        // User. The cast above also fails when the superclass is not generic.
        if (typeArray.length > 1) {
            if (!(type instanceof ParameterizedType)) {
                throw new IllegalStateException("没有填写泛型参数");
            }
            type = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return type;
    }

    public static <T> T requireNonNull(T object, String string) {
        if (object == null) {
            throw new NullPointerException(string);
        }
        return object;
    }

    public static Type getActualTypeArgument(Type type, int n) {
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            // Unlike getRawTypeArgument, argument n is returned unreduced, so List<String> stays
            // List<String>. An n outside the arguments throws ArrayIndexOutOfBoundsException.
            return parameterizedType.getActualTypeArguments()[n];
        }
        if (type instanceof TypeVariable) {
            TypeVariable typeVariable = (TypeVariable) type;
            // Only this branch reduces, via resolveType applied to the variable's first bound.
            type = resolveType(typeVariable.getBounds()[0], 0);
        }
        return type;
    }

    public static Type getRawTypeArgument(ParameterizedType parameterizedType, int n) {
        Type type = parameterizedType.getActualTypeArguments()[n];
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // An array argument yields its component type, not the array itself: List<String>[]
            // gives List<String>.
            return ((GenericArrayType) type).getGenericComponentType();
        }
        if (type instanceof TypeVariable) {
            TypeVariable typeVariable = (TypeVariable) type;
            // Type variables go through their first bound via resolveRawClass, so the result is a
            // Class, or that method's cast fails.
            return resolveRawClass(typeVariable.getBounds()[0], 0);
        }
        return type;
    }

    public static Class getRawClassArgument(ParameterizedType parameterizedType, int n) {
        Type type = parameterizedType.getActualTypeArguments()[n];
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // Same reductions as getRawTypeArgument, but each result is cast to Class. A component
            // type that is itself parameterized, such as the List<String> in List<String>[],
            // throws ClassCastException here.
            return (Class) ((GenericArrayType) type).getGenericComponentType();
        }
        if (type instanceof TypeVariable) {
            TypeVariable typeVariable = (TypeVariable) type;
            return resolveRawClass(typeVariable.getBounds()[0], 0);
        }
        // A wildcard argument is not a Class, so this cast throws ClassCastException for it.
        return (Class) type;
    }
}
