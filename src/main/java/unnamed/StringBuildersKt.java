/*
 * Appends the platform line separator to a non-null StringBuilder and returns that same builder,
 * so calls can chain.
 */
package unnamed;

public class StringBuildersKt extends KotlinBaseObject {
    public static final StringBuilder appendln(StringBuilder receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "$this$appendln");
        receiver$0.append(SystemProperties.LINE_SEPARATOR);
        Intrinsics.checkExpressionValueIsNotNull(receiver$0, "append(SystemProperties.LINE_SEPARATOR)");
        return receiver$0;
    }
}
