/*
 * Adds a reference UUID, exposed by a getter, to the inherited UUID pair.
 */
package app.entity;

import java.util.UUID;

public class ReferenceEntity extends IdentifiedEntity {
        public UUID referenceId;

        public UUID getReferenceId() {
            return referenceId;
        }
    }
