package entity;

import app.entity.IdentifiedEntity;

/**
 * Reads the characteristic secondaryId of the service primaryId.
 */
public class ServiceEntity extends IdentifiedEntity {
}
