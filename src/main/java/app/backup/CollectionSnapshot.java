/*
 * Pairs a collection entity with its list of member entities and gives the pair value semantics.
 * Two snapshots are equal when both the collection and the member list are equal, and the hash
 * combines the two hashes with a multiplier of 31.
 */
package app.backup;

import app.library2.CollectionEntity;

import java.util.List;

public final class CollectionSnapshot {
    public CollectionEntity collection;
    public List<app.library2.CollectionGameEntity> members;

    /**
     * equals and hashCode need both fields set, since they call methods on this snapshot's
     * collection and members. toString also accepts nulls.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CollectionSnapshot)) {
            return false;
        }
        CollectionSnapshot collectionSnapshot2 = (CollectionSnapshot) object;
        if (!this.collection.equals(collectionSnapshot2.collection)) {
            return false;
        }
        if (!this.members.equals(collectionSnapshot2.members)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.members.hashCode() + this.collection.hashCode() * 31;
    }

    public final String toString() {
        CollectionEntity collectionEntity = this.collection;
        List list = this.members;
        return "CollectionSnapshot(collection=" + collectionEntity + ", members=" + list + ")";
    }
}
