package unnamed;

/**
 * Money amounts as the screens show them: grouped digits followed by the dong sign.
 */
public class MoneyFormatter extends FormatUtils {

    public static String format(double value) {
        return formatNumberWithDong(value);
    }
}
