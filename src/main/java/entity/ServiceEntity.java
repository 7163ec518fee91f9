package entity;

import app.entity.IdentifiedEntity;

/**
 * Reads the characteristic characteristicUuid of the service serviceUuid.
 */
public class ServiceEntity extends IdentifiedEntity {
}
