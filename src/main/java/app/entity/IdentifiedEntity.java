package app.entity;

import java.util.UUID;

/**
 * Base for the entities below; both UUID fields are public, so they can be set without the
 * accessors.
 */
public class IdentifiedEntity {
        public UUID primaryId;
        public UUID secondaryId;

        public UUID getSecondaryId() {
            return secondaryId;
        }

        public UUID getPrimaryId() {
            return primaryId;
        }

        public void setSecondaryId(UUID secondaryId) {
            this.secondaryId = secondaryId;
        }

        public void setPrimaryId(UUID primaryId) {
            this.primaryId = primaryId;
        }
    }
