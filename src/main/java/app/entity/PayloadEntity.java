/*
 * Adds a settable byte-array payload to the inherited UUID pair; the setter stores the given array
 * reference, not a copy.
 */
package app.entity;

public class PayloadEntity extends IdentifiedEntity {
        public byte[] payload;

        public byte[] getPayload() {
            return payload;
        }

        public void setPayload(byte[] payload) {
            this.payload = payload;
        }
    }
