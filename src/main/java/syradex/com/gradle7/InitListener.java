package syradex.com.gradle7;

/**
 * Listener queued with the ads settings; its callback does nothing.
 */
public final class InitListener implements u3.b_2 {

    @Override
    public void a() {
    }
}
