/*
 * Adds a public active flag to the inherited service and characteristic UUIDs.
 */
package app.entity;

public class ActiveEntity extends IdentifiedEntity {
        public boolean active;

        public boolean isActive() {
            return active;
        }
    }
