package org.belmezo.stdlib.ldap.nativeimpl;

import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * The connection record the LDAP module keeps: the server's URL, the bind name and password, and
 * where and by which attributes users and groups are found.
 *
 */
public class LdapConnection extends MapValueImpl<String, Object> {

    public LdapConnection(BType type) {
        super(type);
    }
}
