package org.belmezo.stdlib.ldap.nativeimpl;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;

/**
 * The parts the LDAP natives share: the keys of the connection record, opening a JNDI context,
 * finding a user's entry and building the module's error.
 *
 */
final class LdapUtils {

    static final String CONNECTION_URL = "connectionURL";
    static final String BIND_NAME = "bindName";
    static final String BIND_PASSWORD = "bindPassword";
    static final String USER_SEARCH_BASE = "userSearchBase";
    static final String USER_NAME_ATTRIBUTE = "userNameAttribute";
    static final String GROUP_SEARCH_BASE = "groupSearchBase";
    static final String GROUP_NAME_ATTRIBUTE = "groupNameAttribute";
    static final String GROUP_MEMBER_ATTRIBUTE = "groupMemberAttribute";
    static final String[] FIELDS = {CONNECTION_URL, BIND_NAME, BIND_PASSWORD, USER_SEARCH_BASE,
            USER_NAME_ATTRIBUTE, GROUP_SEARCH_BASE, GROUP_NAME_ATTRIBUTE, GROUP_MEMBER_ATTRIBUTE};

    /** Work done on an open context. */
    interface ContextAction<T> {
        T run(DirContext context) throws NamingException;
    }

    private LdapUtils() {
    }

    /**
     * Binds to the connection's server as the given name, runs the action and closes the context.
     */
    static <T> T withContext(MapValue<String, Object> connection, String name, String password,
            ContextAction<T> action) throws NamingException {
        Hashtable<String, String> env = new Hashtable<>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, (String) connection.get(CONNECTION_URL));
        env.put(Context.SECURITY_AUTHENTICATION, "simple");
        env.put(Context.SECURITY_PRINCIPAL, name);
        env.put(Context.SECURITY_CREDENTIALS, password);
        DirContext context = new InitialDirContext(env);
        try {
            return action.run(context);
        } finally {
            context.close();
        }
    }

    /**
     * As {@link #withContext}, bound with the connection's bind name and password.
     */
    static <T> T withBindContext(MapValue<String, Object> connection, ContextAction<T> action)
            throws NamingException {
        return withContext(connection, (String) connection.get(BIND_NAME),
                (String) connection.get(BIND_PASSWORD), action);
    }

    /**
     * The DN of the first entry under the user search base whose user name attribute equals the
     * name, or null if there is none. The name is escaped as a filter argument.
     */
    static String findUserDn(DirContext context, MapValue<String, Object> connection, String userName)
            throws NamingException {
        SearchControls controls = new SearchControls();
        controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
        controls.setReturningAttributes(new String[0]);
        NamingEnumeration<SearchResult> results = context.search((String) connection.get(USER_SEARCH_BASE),
                "({0}={1})", new Object[]{connection.get(USER_NAME_ATTRIBUTE), userName}, controls);
        try {
            return results.hasMore() ? results.next().getNameInNamespace() : null;
        } finally {
            results.close();
        }
    }

    /**
     * The module's error for a failed directory operation, such as an unreachable server.
     */
    static ErrorValue error(NamingException e) {
        Throwable cause = e.getRootCause();
        String message = cause == null ? e.getMessage() : e.getMessage() + ": " + cause.getMessage();
        return BallerinaErrors.createError("{ballerina/ldap}LdapError", "LDAP operation failed: " + message);
    }
}
