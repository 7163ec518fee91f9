/*
 * Holds a service UUID and a characteristic UUID, both public and null until set, with plain
 * getters and setters; each entity class here extends it to add one more field.
 */
package app.entity;

import java.util.UUID;

public class IdentifiedEntity {
        public UUID serviceUuid;
        public UUID characteristicUuid;

        public UUID getCharacteristicUuid() {
            return characteristicUuid;
        }

        public UUID getServiceUuid() {
            return serviceUuid;
        }

        public void setCharacteristicUuid(UUID characteristicUuid) {
            this.characteristicUuid = characteristicUuid;
        }

        public void setServiceUuid(UUID serviceUuid) {
            this.serviceUuid = serviceUuid;
        }
    }
