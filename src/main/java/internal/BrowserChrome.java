package internal;

/** The bars the in-app browser shows around its page. */
public interface BrowserChrome {
}
