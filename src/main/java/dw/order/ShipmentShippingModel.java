package dw.order;

/**
 * The shipping of one shipment.
 */
public class ShipmentShippingModel {
    private final Shipment shipment;

    /**
     * Package-private, so only code in dw.order creates these models.
     */
    ShipmentShippingModel(Shipment shipment) {
        this.shipment = shipment;
    }
}
