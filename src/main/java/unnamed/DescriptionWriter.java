/*
 * Hamcrest description that writes each appended character or string straight to an Appendable,
 * which defaults to a new StringBuilder. describe and describeToString build a fresh writer,
 * append the description of a SelfDescribing object, and return the collected text.
 */
package unnamed;

import java.io.IOException;
import org.hamcrest.BaseDescription;
import org.hamcrest.SelfDescribing;

/**
 * Writes descriptions of objects to a specified appendable.
 */
public class DescriptionWriter extends BaseDescription {
    public final Appendable output;

    public static String describe(SelfDescribing symbol) {
        return describeToString(symbol);
    }

    public static String describeToString(SelfDescribing symbol) {
        BaseDescription writer = new DescriptionWriter();
        writer.appendDescriptionOf(symbol);
        return writer.toString();
    }

    public DescriptionWriter() {
        this(new StringBuilder());
    }

    public DescriptionWriter(Appendable output) {
        this.output = output;
    }

    @Override
    public void append(char c) {
        // The overridden append cannot declare IOException, so a write failure is rethrown as an
        // unchecked RuntimeException.
        try {
            output.append(c);
        } catch (IOException e) {
            throw new RuntimeException("Could not write description", e);
        }
    }

    @Override
    public void append(String s) {
        try {
            output.append(s);
        } catch (IOException e) {
            throw new RuntimeException("Could not write description", e);
        }
    }

    @Override
    public String toString() {
        // This returns the Appendable's own toString, which is the written text for a
        // StringBuilder but not necessarily for other Appendables.
        return output.toString();
    }
}
