package com.dradelio;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Builds the caller's objects (rooms, devices, control devices) for tests: each
 * named method answers its value, or applies its Function to the call's
 * arguments; any other method answers null, false or 0.
 */
public final class Fakes {

    @SuppressWarnings("unchecked")
    public static <T> T of(Class<T> type, Object... namesAndAnswers) {
        Map<String, Object> answers = new HashMap<>();
        // Arguments come in name and answer pairs; an odd count throws
        // ArrayIndexOutOfBoundsException, and a repeated name keeps the last answer.
        for (int i = 0; i < namesAndAnswers.length; i += 2) {
            answers.put((String) namesAndAnswers[i], namesAndAnswers[i + 1]);
        }
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Matched by name only, so overloads share one answer.
            Object answer = answers.get(method.getName());
            if (answer instanceof Function) {
                // args is null for a method with no parameters, so the Function must accept null.
                return ((Function<Object[], Object>) answer).apply(args);
            }
            if (answer == null && method.getReturnType().isPrimitive() && method.getReturnType() != void.class) {
                // A one-element primitive array holds that type's default, so a primitive method
                // answers 0 or false instead of failing on null.
                return Array.get(Array.newInstance(method.getReturnType(), 1), 0);
            }
            return answer;
        }));
    }
}
