/*
 * Loads every NativeElementProvider on the classpath into one shared repository, then starts an
 * in-memory LDAP server on a loopback port with an admin bind, two users and two groups. call
 * finds a native's class through the repository, finds a public method of that name by reflection
 * and invokes it statically with a new Strand ahead of the arguments. Each test first builds a
 * connection context from the admin credentials and search bases, then passes it back into
 * doAuthenticate or getGroups. The server and repository are static, so the setup runs once for
 * all tests.
 */
package org.belmezo.ldap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.ServiceLoader;
import java.util.Set;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BRecordType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.natives.NativeElementRepository.NativeFunctionDef;
import org.belmezo.spi.NativeElementProvider;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Calls the LDAP module's natives as a host does, through the registered provider, against an
 * in-memory directory.
 */
class LdapNativesTest {

    /**
     * Root of the tree; every entry DN added in start, and the search bases in connection, end
     * with it.
     */
    private static final String BASE = "dc=example,dc=com";
    /**
     * Filled in start and read by call, so start must run before any native is looked up.
     */
    private static final NativeElementRepository REPO = new NativeElementRepository();
    private static InMemoryDirectoryServer server;

    @BeforeAll
    static void start() throws Exception {
        // Each provider found by ServiceLoader registers its natives here; without the LDAP
        // module's provider on the classpath, call cannot resolve the ballerina/ldap functions.
        ServiceLoader.load(NativeElementProvider.class).forEach(provider -> provider.populateNatives(REPO));
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE);
        // The bind DN and password that connection puts in every config; the users' own passwords
        // live in their entries instead.
        config.addAdditionalBindCredentials("cn=admin", "admin-secret");
        // Port 0 lets the system pick a free port, which the tests read back with getListenPort.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap",
                InetAddress.getByName("127.0.0.1"), 0, null));
        server = new InMemoryDirectoryServer(config);
        // Parents go in before children, because the in-memory server refuses an entry whose
        // parent is missing: base, then both units, then users, then groups.
        server.add("dn: " + BASE, "objectClass: domain", "dc: example");
        server.add("dn: ou=Users," + BASE, "objectClass: organizationalUnit", "ou: Users");
        server.add("dn: ou=Groups," + BASE, "objectClass: organizationalUnit", "ou: Groups");
        user("alice", "alice-secret");
        user("bob", "bob-secret");
        group("admins", "alice");
        group("staff", "alice", "bob");
        server.startListening();
    }

    @AfterAll
    static void stop() {
        // true also closes client connections that are still open.
        server.shutDown(true);
    }

    private static void user(String uid, String password) throws Exception {
        // user("alice", "alice-secret") stores uid=alice,ou=Users,dc=example,dc=com, which matches
        // userSearchBase and userNameAttribute in connection.
        server.add("dn: uid=" + uid + ",ou=Users," + BASE, "objectClass: inetOrgPerson", "uid: " + uid,
                "cn: " + uid, "sn: " + uid, "userPassword: " + password);
    }

    private static void group(String cn, String... uids) throws Exception {
        String[] lines = {"dn: cn=" + cn + ",ou=Groups," + BASE, "objectClass: groupOfNames", "cn: " + cn};
        // Adds one member line per uid, each holding the user's full DN; group("staff", "alice",
        // "bob") grows the array from 3 to 5 lines.
        for (String uid : uids) {
            lines = Arrays.copyOf(lines, lines.length + 1);
            lines[lines.length - 1] = "member: uid=" + uid + ",ou=Users," + BASE;
        }
        server.add(lines);
    }

    private static Object call(String function, Object... args) throws Exception {
        // The definition only names the implementing class, so the method itself is found by
        // reflection below.
        NativeFunctionDef def = REPO.lookupNativeFunction("ballerina", "ldap", function);
        for (Method method : Class.forName(def.getClassName()).getMethods()) {
            if (method.getName().equals(function)) {
                // Natives take the Strand first, so the arguments shift right by one:
                // call("getGroups", conn, "alice") invokes getGroups(strand, conn, "alice").
                Object[] withStrand = new Object[args.length + 1];
                withStrand[0] = new Strand();
                System.arraycopy(args, 0, withStrand, 1, args.length);
                // The target is null because the natives are static methods.
                return method.invoke(null, withStrand);
            }
        }
        throw new NoSuchMethodException(function);
    }

    private static Object connection(int port) throws Exception {
        // The record type has no required fields, so the keys put below are the whole config.
        MapValueImpl<String, Object> config = new MapValueImpl<>(new BRecordType("LdapConnectionConfig"));
        config.put("connectionURL", "ldap://127.0.0.1:" + port);
        config.put("bindName", "cn=admin");
        config.put("bindPassword", "admin-secret");
        config.put("userSearchBase", "ou=Users," + BASE);
        config.put("userNameAttribute", "uid");
        config.put("groupSearchBase", "ou=Groups," + BASE);
        config.put("groupNameAttribute", "cn");
        config.put("groupMemberAttribute", "member");
        // The result is only passed back as the first argument of later natives.
        return call("initLdapConnectionContext", config);
    }

    private static Set<Object> groups(Object connection, String user) throws Exception {
        // Copying the returned group names into a set makes the check ignore their order.
        ArrayValue groups = (ArrayValue) call("getGroups", connection, user);
        Set<Object> names = new HashSet<>();
        for (long i = 0; i < groups.size(); i++) {
            names.add(groups.getRefValue(i));
        }
        return names;
    }

    @Test
    void authenticatesOnlyWithTheRightPassword() throws Exception {
        Object connection = connection(server.getListenPort());
        assertEquals(true, call("doAuthenticate", connection, "alice", "alice-secret"));
        assertEquals(false, call("doAuthenticate", connection, "alice", "bob-secret"));
        // Unescaped, "a*" would match alice's entry.
        assertEquals(false, call("doAuthenticate", connection, "a*", "alice-secret"));
    }

    @Test
    void returnsTheNamesOfTheUsersGroups() throws Exception {
        Object connection = connection(server.getListenPort());
        // alice is a member of both groups and bob only of staff, as set up in start.
        assertEquals(Set.of("admins", "staff"), groups(connection, "alice"));
        assertEquals(Set.of("staff"), groups(connection, "bob"));
    }

    @Test
    void returnsAnErrorWhenTheServerCannotBeReached() throws Exception {
        int port;
        // Binding port 0 and then closing the socket leaves a port that nothing listens on.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        Object connection = connection(port);
        // Both natives must return an error value with this reason rather than throw when the
        // server cannot be reached.
        for (Object result : new Object[]{call("doAuthenticate", connection, "alice", "alice-secret"),
                call("getGroups", connection, "alice")}) {
            assertEquals("{ballerina/ldap}LdapError", assertInstanceOf(ErrorValue.class, result).getReason());
        }
    }
}
