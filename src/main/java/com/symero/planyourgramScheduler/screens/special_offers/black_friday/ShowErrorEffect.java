package com.symero.planyourgramScheduler.screens.special_offers.black_friday;


/**
 * Carries the message shown for a failure; the message must not be null.
 */
public final class ShowErrorEffect implements BlackFridayEffect {

    public final String errorMessage;

    public ShowErrorEffect(String errorMessage) {
        io.sentry.util.a.p(errorMessage, "errorMessage");
        this.errorMessage = errorMessage;
    }

    @Override
    public final String toString() {
        return "ShowError(errorMessage=" + this.errorMessage + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowErrorEffect)) {
            return false;
        }
        ShowErrorEffect that = (ShowErrorEffect) o;
        if (!io.sentry.util.a.j(this.errorMessage, that.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Safe from null only because the constructor rejects a null message.
        return this.errorMessage.hashCode();
    }
}
