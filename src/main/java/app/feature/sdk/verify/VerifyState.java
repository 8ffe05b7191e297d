/*
 * Models the verification flow as five states implementing one interface. Idle, Loading and Ready
 * carry no data and are used as shared singletons compared by identity. Warning and Failure hold
 * an SDK result code and message and compare by value. VerifyStateHolder starts at Idle, and
 * VerifySdkInitializer moves it through Loading, Warning, Ready and possibly Failure.
 */
package app.feature.sdk.verify;

import java.util.Objects;

import app.mobile.core.main.util.ByteStrings;

public interface VerifyState {

    public final
    class Idle implements VerifyState {

        public static final Idle INSTANCE = new Idle();

    }

    public final
    class Loading implements VerifyState {

        public static final Loading INSTANCE = new Loading();

    }

    public final
    class Warning implements VerifyState {

        /**
         * Hold the result code and message from the SDK's init callback, as passed on by preLogin.
         */
        public final int code;
        public final String message;

        public Warning(int code, String message) {

            this.code = code;
            this.message = message;

        }

        @Override
        public boolean equals(Object o) {

            if (this == o) {

                return true;

            }

            if (!(o instanceof Warning)) {

                return false;

            }

            Warning warning = (Warning) o;

            if (code != warning.code) {

                return false;

            }

            if (!Objects.equals(message, warning.message)) {

                return false;

            }

            return true;

        }

        @Override
        public int hashCode() {

            // Combines code and message so that equal Warnings hash alike; code 1 with a message
            // hash of 2 gives 33.
            return code * 31 + message.hashCode();

        }

        @Override
        public String toString() {

            // Joins two ByteStrings pieces with the code and message and ends with a closing
            // parenthesis.
            return ByteStrings.getText(new byte[]{}, new byte[]{}) + code + ByteStrings.getText(new byte[]{}, new byte[]{}) + message + ")";

        }

    }

    public final
    class Ready implements VerifyState {

        public static final Ready INSTANCE = new Ready();

    }

    public final
    class Failure implements VerifyState {

        /**
         * Hold the result code and message from the pre-login callback when that code is not 7000.
         */
        public final int code;
        public final String message;

        public Failure(int code, String message) {

            this.code = code;
            this.message = message;

        }

        @Override
        public boolean equals(Object o) {

            if (this == o) {

                return true;

            }

            if (!(o instanceof Failure)) {

                return false;

            }

            Failure failure = (Failure) o;

            if (code != failure.code) {

                return false;

            }

            if (!Objects.equals(message, failure.message)) {

                return false;

            }

            return true;

        }

        @Override
        public int hashCode() {

            // Uses the same formula as Warning, so a Warning and a Failure with equal fields share
            // a hash, yet they differ under equals because of the instanceof check.
            return code * 31 + message.hashCode();

        }

        @Override
        public String toString() {

            return ByteStrings.getText(new byte[]{}, new byte[]{}) + code + ByteStrings.getText(new byte[]{}, new byte[]{}) + message + ")";

        }

    }

}
