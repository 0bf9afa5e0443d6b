/*
 * Declares five boolean state queries and a shared FlagsImpl that answers each of them with a
 * fixed constant taken from Defaults.
 */
package unnamed;

public interface Flags {

    boolean isCancelled();

    boolean isFailed();

    boolean isReady();

    boolean isVisible();

    boolean isEnabled();

    final class FlagsImpl implements Flags {

        /**
         * FlagsImpl has no fields, so this single instance gives every caller the same answers.
         */
        public static final FlagsImpl INSTANCE = new FlagsImpl();

        /**
         * Returns true, the value of defaultEnabled. isVisible also returns true, while isFailed,
         * isReady and isEnabled return false.
         */
        @Override
        public boolean isCancelled() {
            return Defaults.defaultEnabled(this);
        }

        @Override
        public boolean isFailed() {
            return Defaults.defaultFailed(this);
        }

        @Override
        public boolean isReady() {
            return Defaults.defaultCancelled(this);
        }

        @Override
        public boolean isVisible() {
            return Defaults.defaultVisible(this);
        }

        @Override
        public boolean isEnabled() {
            return Defaults.defaultReady(this);
        }

    }

    final class Defaults {

        /**
         * Each default ignores its Flags argument and returns a constant.
         */
        public static boolean defaultReady(Flags flags) {
            return false;
        }

        public static boolean defaultCancelled(Flags flags) {
            return false;
        }

        public static boolean defaultFailed(Flags flags) {
            return false;
        }

        public static boolean defaultVisible(Flags flags) {
            return true;
        }

        public static boolean defaultEnabled(Flags flags) {
            return true;
        }
    }
}
