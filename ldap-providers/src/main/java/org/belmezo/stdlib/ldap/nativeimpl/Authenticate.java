package org.belmezo.stdlib.ldap.nativeimpl;

import javax.naming.AuthenticationException;
import javax.naming.NamingException;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.MapValue;

/**
 * Native function doAuthenticate of the LDAP module: finds the user's entry with the bind name,
 * then binds as that entry with the password. Returns true or false, or an error when the
 * directory cannot be used (such as an unreachable server or a rejected bind name).
 *
 */
public class Authenticate {

    public static Object doAuthenticate(Strand strand, MapValue<String, Object> connection, String userName,
            String password) {
        // A simple bind with an empty password is an unauthenticated bind, which servers accept.
        if (password == null || password.isEmpty()) {
            return false;
        }
        try {
            String userDn = LdapUtils.withBindContext(connection,
                    context -> LdapUtils.findUserDn(context, connection, userName));
            if (userDn == null) {
                return false;
            }
            try {
                return LdapUtils.withContext(connection, userDn, password, context -> true);
            } catch (AuthenticationException e) {
                return false;
            }
        } catch (NamingException e) {
            return LdapUtils.error(e);
        }
    }
}
