/*
 * Pairs a content UUID with a byte array on top of the inherited service and characteristic UUIDs.
 */
package app.entity;

import java.util.UUID;

public class ContentEntity extends IdentifiedEntity {
        public UUID contentId;
        public byte[] content;

        public byte[] getContent() {
            return content;
        }

        public UUID getContentId() {
            return contentId;
        }
    }
