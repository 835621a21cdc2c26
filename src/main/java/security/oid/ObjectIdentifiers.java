/*
 * Builds and interns a set of object identifiers when the interface is initialised. Interface
 * fields are initialised in declaration order, so initTelephoneNumberOid runs first, then the two
 * HashCombiner identifiers, and initPkixOids runs last. The constant true result of initPkixOids
 * exists to make that call happen during initialisation.
 */
package security.oid;

import app.data.Logger;

import hashing.HashCombiner;

import asn1.ObjectIdentifier;

public interface ObjectIdentifiers {
    ObjectIdentifier telephoneNumberOid = initTelephoneNumberOid();
    ObjectIdentifier nameOid = HashCombiner.createOid("2.5.4.41");
    ObjectIdentifier organizationIdentifierOid = HashCombiner.createOid("2.5.4.97");
    boolean initialized = initPkixOids();
    static boolean initPkixOids() {
        new ObjectIdentifier("1.3.14.3.2.26").intern();
        new ObjectIdentifier("1.3.36.3.2.1").intern();
        new ObjectIdentifier("1.3.36.3.3.1.2").intern();
        new ObjectIdentifier("2.5.8.1.1").intern();
        ObjectIdentifier pkixOid = new ObjectIdentifier("1.3.6.1.5.5.7");
        String[] pkixArcs = new String[] {
                "6.30", "6.31", "6.32", "6.33"
        };
        Logger.addArcs(pkixOid, pkixArcs);
        pkixOid.append("1");
        new ObjectIdentifier("2.5.29");
        // The child identifier built under pkixOid with arc "48" serves as the parent of the two
        // interned identifiers that follow.
        ObjectIdentifier pkixIdAccessOid = new ObjectIdentifier(pkixOid, "48");
        new ObjectIdentifier(pkixIdAccessOid, "2").intern();
        new ObjectIdentifier(pkixIdAccessOid, "1").intern();
        new ObjectIdentifier("1.2.840.113533.7.66.13");
        return true;
    }
    static ObjectIdentifier initTelephoneNumberOid() {
        new ObjectIdentifier("2.5.4.3").intern();
        new ObjectIdentifier("2.5.4.6").intern();
        new ObjectIdentifier("2.5.4.7").intern();
        new ObjectIdentifier("2.5.4.8").intern();
        new ObjectIdentifier("2.5.4.10").intern();
        new ObjectIdentifier("2.5.4.11").intern();
        // Only this last interned identifier becomes telephoneNumberOid; the earlier ones are
        // built and interned, and their results are discarded.
        return new ObjectIdentifier("2.5.4.20").intern();
    }
}
