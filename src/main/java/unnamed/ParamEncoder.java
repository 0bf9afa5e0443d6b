/*
 * Turns values into Base64 text of their UTF-8 bytes. encode yields one string and, for a
 * ListValue, uses only its first element. encodeList yields one string per element, or a
 * one-element list for a plain value. Both wrap the checked UnsupportedEncodingException from
 * encodeValue in a RuntimeException.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/*
  Encode values into strings, one per element of a list value
 */
public final class ParamEncoder {

    public static String encode(EncodableValue value) {
        try {
            if (value instanceof ListValue) {
                // Elements after the first are dropped, and an empty ListValue makes get(0) fail.
                return encodeValue((EncodableValue) ((ListValue) value).getValues().get(0));
            }
            return encodeValue(value);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static List<String> encodeList(EncodableValue value) {

        try {
            List<String> encodedValues;
            if (value instanceof ListValue) {
                List<EncodableValue> values = ((ListValue) value).getValues();
                // Sized to the element count, so the result has exactly one string per element and
                // keeps their order.
                encodedValues = new ArrayList<>(values.size());
                for (int i = 0; i < values.size(); i++) {
                    encodedValues.add(encodeValue(values.get(i)));
                }
            } else {
                encodedValues = new ArrayList<>(1);
                encodedValues.add(encodeValue(value));
            }
            return encodedValues;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String encodeValue(EncodableValue value) throws UnsupportedEncodingException {
        return Base64Encoder.encode(value.getValue().getBytes("UTF-8"));
    }

}
