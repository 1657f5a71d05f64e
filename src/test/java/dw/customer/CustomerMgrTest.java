/*
 * Exercises the customer script API through one ScriptHost per test. run() prepends the
 * CustomerMgr alias, the id as ID, and st(), which turns a status into 'OK' or its message; it
 * returns the script's last value as a string. Some tests first put records straight into the
 * Store, such as profile attribute definitions, customer groups and addresses, which the script
 * then reads. Each expected string is the joined outcome of the script's calls, in order.
 */
package dw.customer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dralelor.host.Record;
import com.dralelor.host.ScriptHost;
import com.dralelor.host.Store;
import com.dralelor.kernel.Kernel;

import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The customer script API, run as the start runs scripts: each script names its customers after ID.
 */
class CustomerMgrTest
{
    private final ScriptHost host = new ScriptHost("CustomerMgrTest");
    /**
     * A full UUID, so logins and customer numbers built from it differ between runs.
     */
    private final String id = UUID.randomUUID().toString();

    @BeforeAll
    static void profileAttributes()
    {
        store().put(new Record("Sites", "ObjectAttributeDefinition", "Profile.team"));
        store().put(new Record("Sites", "ObjectAttributeDefinition", "Profile.rank"));
    }

    private static Store store()
    {
        return Kernel.getInstance().getBean(Store.class);
    }

    private String run(String script)
    {
        return String.valueOf(host.run("var CM = dw.customer.CustomerMgr, ID = '" + id + "';"
            + " function st(s) { return s.isOK() ? 'OK' : s.getMessage(); }\n" + script, "test"));
    }

    @Test
    void customerMgr()
    {
        // Two registrations raise the count by 2. bob's number is given with surrounding spaces
        // yet is found as 'B' + ID. A wrong password gives null, and after logout ann is no longer
        // authenticated. Removing bob fails with the message shown while he is not logged in. Once
        // he is, it succeeds, leaving his login unknown and the count 1 above the start.
        assertEquals("2 true true true null true true false Unauthenticated customer cannot be deleted null 1 Shop Shop null Profile",
                        run("""
            var n = CM.getRegisteredCustomerCount();
            var ann = CM.createCustomer('ann' + ID, 'ann-secret-1'), bob = CM.createCustomer('bob' + ID, 'bob-secret-1', ' B' + ID + ' ');
            var r = [CM.getRegisteredCustomerCount() - n, CM.getCustomerByLogin('ann' + ID).getID() == ann.getID(),
                CM.getCustomerByCustomerNumber('B' + ID).getID() == bob.getID(), CM.getProfile('B' + ID).getCustomer().getID() == bob.getID(),
                String(CM.loginCustomer('ann' + ID, 'wrong-pass-1', false)), CM.loginCustomer('ann' + ID, 'ann-secret-1', null).isAuthenticated(),
                CM.logoutCustomer(false).isAnonymous(), ann.isAuthenticated()];
            try { CM.removeCustomer(bob); } catch (e) { r.push(e.javaException.getMessage()); }
            CM.loginCustomer('bob' + ID, 'bob-secret-1', false);
            CM.removeCustomer(bob);
            r.concat([String(CM.getCustomerByLogin('bob' + ID)), CM.getRegisteredCustomerCount() - n, CM.getSiteCustomerList().getID(),
                CM.getCustomerList('Shop').getID(), String(CM.getCustomerList('Nope')), CM.describeProfileType().getID()]).join(' ');
            """));
    }

    @Test
    void profileQueries()
    {
        // a is red with rank 3, b is red with 2, and c is blue with 1. So blue finds c, red or
        // blue by rank ascending gives c b a, and the map query for red by rank descending gives a
        // b. The callback sees a and b, sorted here because its order is not checked. The team
        // range from 'blue' + ID to 'red' + ID takes all three, which by rank descending are a b
        // c.
        assertEquals("c, c b a, a b, a=3 b=2, b, a b c", run("""
            ['a', 'b', 'c'].forEach(function (n, i) {
                var p = CM.createCustomer(n + ID, n + '-secret-1').getProfile();
                p.custom.team = (i < 2 ? 'red' : 'blue') + ID;
                p.custom.rank = 3 - i;
            });
            function logins(it) { var r = []; while (it.hasNext()) r.push(it.next().getCredentials().getLogin().charAt(0)); return r.join(' '); }
            var m = new dw.util.HashMap(), seen = [];
            m.put('custom.team', 'red' + ID);
            CM.processProfiles(function (p) { seen.push(p.getCustomer().getProfile().getCredentials().getLogin().charAt(0) + '=' + p.custom.rank); },
                'custom.rank >= {0} AND custom.team = {1}', 2, 'red' + ID);
            [CM.queryProfile('custom.team = {0}', 'blue' + ID).getCredentials().getLogin().charAt(0),
                logins(CM.queryProfiles('custom.team = {0} OR custom.team = {1}', 'custom.rank asc', 'red' + ID, 'blue' + ID)),
                logins(CM.queryProfiles(m, 'custom.rank desc')), seen.sort().join(' '),
                CM.searchProfile('custom.rank = {0} AND custom.team = {1}', 2, 'red' + ID).getCredentials().getLogin().charAt(0),
                logins(CM.searchProfiles('custom.team >= {0} AND custom.team <= {1}', 'custom.rank desc', 'blue' + ID, 'red' + ID))].join(', ');
            """));
    }

    @Test
    void customerGroups()
    {
        // Groups are put into the site Store: vip holds the customer number G + ID, and regular
        // holds two other numbers.
        for (String[] group : new String[][] { { "vip", "G" + id }, { "regular", "X-1, X-2" } })
        {
            Record record = new Record("Sites-Shop-Site", "CustomerGroup", group[0] + id);
            record.set("Customers", group[1]);
            store().put(record);
        }
        // gus has number G + ID, so he is in vip only. Group checks accept a group or its ID, and
        // an unknown ID gives false. isMemberOfCustomerGroups needs every named group and gives
        // false when none is named, while isMemberOfAnyCustomerGroup needs just one.
        assertEquals("true null true false false true false false true false vip", run("""
            var c = CM.createCustomer('gus' + ID, 'gus-secret-1', 'G' + ID), ids = [], it = CM.getCustomerGroups().iterator();
            while (it.hasNext()) ids.push(it.next().getID());
            [ids.indexOf('vip' + ID) >= 0 && ids.indexOf('regular' + ID) >= 0, String(CM.getCustomerGroup('nope' + ID)),
                c.isMemberOfCustomerGroup(CM.getCustomerGroup('vip' + ID)), c.isMemberOfCustomerGroup('regular' + ID), c.isMemberOfCustomerGroup('nope'),
                c.isMemberOfCustomerGroups('vip' + ID), c.isMemberOfCustomerGroups('vip' + ID, 'regular' + ID), c.isMemberOfCustomerGroups(),
                c.isMemberOfAnyCustomerGroup('regular' + ID, 'vip' + ID), c.isMemberOfAnyCustomerGroup('regular' + ID),
                c.getCustomerGroups().iterator().next().getID().substring(0, 3)].join(' ');
            """));
    }

    @Test
    void externallyAuthenticatedCustomers()
    {
        // Creating the customer again with the same provider and ID returns the same customer, and
        // another provider finds nothing. After removeExternalProfile, neither the customer's
        // lookup nor the manager's finds the profile.
        assertEquals("true true true null true true true null null null", run("""
            var c = CM.createExternallyAuthenticatedCustomer('google', ID);
            var r = [c.isExternallyAuthenticated(), CM.createExternallyAuthenticatedCustomer('google', ID).getID() == c.getID(),
                CM.getExternallyAuthenticatedCustomerProfile('google', ID).getCustomer().getID() == c.getID(),
                String(CM.getExternallyAuthenticatedCustomerProfile('other', ID)),
                CM.loginExternallyAuthenticatedCustomer('google', ID, false).isAuthenticated(), c.isAuthenticated()];
            var profile = c.getExternalProfile('google', ID);
            r.push(profile != null, String(c.getExternalProfile('google', 'other')));
            c.removeExternalProfile(profile);
            r.concat([String(c.getExternalProfile('google', ID)), String(CM.getExternallyAuthenticatedCustomerProfile('google', ID))]).join(' ');
            """));
    }

    @Test
    void customer()
    {
        // The customer is created in its own script run and its ID returned, so the addresses
        // below can name it.
        String customer = run("CM.createCustomer('hal' + ID, 'hal-secret-1').getID()");
        for (String city : new String[] { "Berlin", "Potsdam" })
        {
            // Each address is keyed by a random UUID and linked to hal through CustomerID.
            Record address = new Record("Shop", "Address", UUID.randomUUID().toString());
            address.set("CustomerID", customer);
            address.set("City", city);
            store().put(address);
        }
        // The note is read back through a fresh lookup by login. After logout, the returned
        // anonymous customer is not registered and has no profile or address book.
        assertEquals("true false true Mondays Berlin,Potsdam true false null null", run("""
            var hal = CM.getCustomerByLogin('hal' + ID);
            function cities() { var r = [], it = hal.getAddressBook().getAddresses().iterator(); while (it.hasNext()) r.push(it.next()); return r; }
            hal.setNote('Mondays');
            var r = [hal.isRegistered(), hal.isAnonymous(), hal.getProfile().getCustomer().getID() == hal.getID(), CM.getCustomerByLogin('hal' + ID).getNote(),
                cities().map(function (a) { return a.getAttribute('City'); }).sort().join(',')];
            var anonymous = CM.logoutCustomer(false);
            r.concat([anonymous.isAnonymous(), anonymous.isRegistered(), String(anonymous.getProfile()), String(anonymous.getAddressBook())]).join(' ');
            """));
    }

    @Test
    void credentials()
    {
        // The constraints are length 8, letters and numbers, no mixed case and no special
        // characters, so 'a1' fails on length and 'no-digits-here' on numbers. setPassword needs a
        // login first; after that it rejects a weak password and a wrong current one. A reset
        // token finds ivy once and sets ivy-secret-3, then finds no one. Five wrong logins take
        // the remaining attempts from 5 to 0 and lock the account, so even the right password
        // gives null. setLogin fails with a wrong password or with a login that jay already holds.
        assertEquals("8 true true false 0 | true false false | Specified 'Customer' is not logged in. | The password needs letters and numbers."
            + " | Customer's current password is not valid | OK | true null Failed to set password with token OK null"
            + " | 5 4 false true 0 null | false true | false false true ivy2", run("""
            var PC = CM.getPasswordConstraints(), ivy = CM.createCustomer('ivy' + ID, 'ivy-secret-1'), cr = ivy.getProfile().getCredentials();
            var r = [[PC.getMinLength(), PC.isForceLetters(), PC.isForceNumbers(), PC.isForceMixedCase(), PC.getMinSpecialChars()].join(' '),
                [CM.isAcceptablePassword('ivy-secret-1'), CM.isAcceptablePassword('no-digits-here'), CM.isAcceptablePassword('a1')].join(' '),
                st(cr.setPassword('ivy-secret-2', 'ivy-secret-1', true))];
            CM.loginCustomer('ivy' + ID, 'ivy-secret-1', false);
            r.push(st(cr.setPassword('weakpassword', 'ivy-secret-1', true)), st(cr.setPassword('ivy-secret-2', 'wrong-pass-1', true)),
                st(cr.setPassword('ivy-secret-2', 'ivy-secret-1', true)));
            var token = cr.createResetPasswordToken();
            r.push([CM.getCustomerByToken(token).getID() == ivy.getID(), String(CM.getCustomerByToken(ID)), st(cr.setPasswordWithToken(ID, 'ivy-secret-3')),
                st(cr.setPasswordWithToken(token, 'ivy-secret-3')), String(CM.getCustomerByToken(token))].join(' '));
            var before = cr.getRemainingLoginAttempts();
            CM.loginCustomer('ivy' + ID, 'wrong-pass-1', false);
            var lock = [before, cr.getRemainingLoginAttempts(), cr.isLocked()];
            for (var i = 0; i < 4; i++) CM.loginCustomer('ivy' + ID, 'wrong-pass-1', false);
            r.push(lock.concat([cr.isLocked(), cr.getRemainingLoginAttempts(), String(CM.loginCustomer('ivy' + ID, 'ivy-secret-3', false))]).join(' '));
            cr.setEnabledFlag(false);
            var enabled = [cr.isEnabled()];
            cr.setEnabledFlag(true);
            r.push(enabled.concat(cr.isEnabled()).join(' '));
            CM.createCustomer('jay' + ID, 'jay-secret-1');
            r.push([cr.setLogin('ivy2' + ID, 'wrong-pass-1'), cr.setLogin('jay' + ID, 'ivy-secret-3'), cr.setLogin('ivy2' + ID, 'ivy-secret-3'),
                cr.getLogin().substring(0, 4)].join(' '));
            r.join(' | ');
            """));
    }

    @Test
    void agentUserMgr()
    {
        // Logging in on behalf of kim needs an agent login first, and the agent logout ends kim's
        // authentication. With the request scheme set to http, the next agent call reports the
        // protocol error.
        assertEquals("Login or password of the agent user is wrong. No agent user is logged in. OK OK true OK false"
            + " Login failed because protocol is not https.", run("""
            var AM = dw.customer.AgentUserMgr, kim = CM.createCustomer('kim' + ID, 'kim-secret-1');
            var r = [st(AM.loginAgentUser('csr', 'wrong')), st(AM.loginOnBehalfOfCustomer(kim)), st(AM.loginAgentUser('csr', 'Agent-2026!')),
                st(AM.loginOnBehalfOfCustomer(kim)), kim.isAuthenticated(), st(AM.logoutAgentUser()), kim.isAuthenticated()];
            Packages.com.dralelor.beehive.core.capi.request.Request.getCurrent().putObject('_SCHEME', 'http');
            r.concat(st(AM.logoutAgentUser())).join(' ');
            """));
    }
}
