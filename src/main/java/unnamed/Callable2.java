/*
 * Describes a reflective member that can be called: its parameter types, its return type, the
 * underlying Member, and a call that takes an argument array. ArgumentValidator.checkArguments
 * compares the arity from ArityKt.getArity with the array length.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface Callable2<M extends Member> {
    List<Type> getParameterTypes();

    Type getReturnType();

    M getMember();

    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    final class ArgumentValidator {
        public static <M extends Member> void checkArguments(Callable2<? extends M> callable, Object[] args) {
            // For example, arity 2 with 3 arguments throws IllegalArgumentException reading
            // "Callable expects 2 arguments, but 3 were provided."
            if (ArityKt.getArity(callable) != args.length) {
                throw new IllegalArgumentException("Callable expects " + ArityKt.getArity(callable) + " arguments, but " + args.length + " were provided.");
            }
        }
    }
}
