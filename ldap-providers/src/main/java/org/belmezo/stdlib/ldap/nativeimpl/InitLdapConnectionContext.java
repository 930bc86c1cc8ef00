package org.belmezo.stdlib.ldap.nativeimpl;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.values.MapValue;

/**
 * Native function initLdapConnectionContext of the LDAP module: builds the connection record from
 * the config record. Nothing is sent to the server yet.
 *
 */
public class InitLdapConnectionContext {

    private static final BRecordType CONNECTION_TYPE = new BRecordType("LdapConnection", LdapUtils.FIELDS);

    public static MapValue<String, Object> initLdapConnectionContext(Strand strand,
            MapValue<String, Object> config) {
        LdapConnection connection = new LdapConnection(CONNECTION_TYPE);
        for (String field : LdapUtils.FIELDS) {
            connection.put(field, config.get(field));
        }
        return connection;
    }
}
