/*
 * Seeds the builder from a default message chosen by type: 2 gives secondary, 3 gives auxiliary,
 * and any other value gives primary.
 */
package app.ads;

public final class SignalsBuilder extends MessageBuilder implements ProtoMessage {

    public SignalsBuilder(int type) {
        super(type == 2 ? SecondaryMessage.defaultInstance() : type == 3 ? AuxiliaryMessage.defaultInstance() : PrimaryMessage.defaultInstance());
    }

    public SignalsBuilder() {
        super(BaseMessage.defaultInstance());
    }
}
