package org.belmezo.stdlib.ldap.nativeimpl;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;

/**
 * Native function getGroups of the LDAP module: the names of the groups under the group search
 * base whose member attribute holds the user's entry DN, as a string array (empty for an unknown
 * user), or an error when the directory cannot be used.
 *
 */
public class GetGroups {

    public static Object getGroups(Strand strand, MapValue<String, Object> connection, String userName) {
        try {
            return LdapUtils.withBindContext(connection, context -> {
                ArrayValue groups = new ArrayValue(new BArrayType(BTypes.typeString, -1), 0);
                String userDn = LdapUtils.findUserDn(context, connection, userName);
                if (userDn == null) {
                    return groups;
                }
                String nameAttribute = (String) connection.get(LdapUtils.GROUP_NAME_ATTRIBUTE);
                SearchControls controls = new SearchControls();
                controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
                controls.setReturningAttributes(new String[]{nameAttribute});
                NamingEnumeration<SearchResult> results = context.search(
                        (String) connection.get(LdapUtils.GROUP_SEARCH_BASE), "({0}={1})",
                        new Object[]{connection.get(LdapUtils.GROUP_MEMBER_ATTRIBUTE), userDn}, controls);
                try {
                    long i = 0;
                    while (results.hasMore()) {
                        Attribute name = results.next().getAttributes().get(nameAttribute);
                        if (name != null) {
                            groups.add(i++, String.valueOf(name.get()));
                        }
                    }
                } finally {
                    results.close();
                }
                return groups;
            });
        } catch (NamingException e) {
            return LdapUtils.error(e);
        }
    }
}
