package io.github.valvanex.projen.statemachine;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectMapper;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

@Jsii(module = $Module.class, fqn = "projen-statemachine-example.StateMachineApiGatewayExampleProps")
@Jsii.Proxy(StateMachineApiGatewayExampleProps.Jsii$Proxy.class)
public interface StateMachineApiGatewayExampleProps extends JsiiSerializable {

    /**
     * The part path of the resource.
     */
    @NotNull String getPartPath();

    /**
     * The resource path's stage.
     */
    @NotNull String getStageName();

    /**
     * @return a {@link Builder} of {@link StateMachineApiGatewayExampleProps}
     */
    static Builder builder() {
        return new Builder();
    }
    /**
     * A builder for {@link StateMachineApiGatewayExampleProps}
     */
    final class Builder implements software.amazon.jsii.Builder<StateMachineApiGatewayExampleProps> {
        /**
         * Package-private so the Jsii$Proxy constructor can read these fields directly.
         */
        String partPath;
        String stageName;

        /**
         * Sets the value of {@link StateMachineApiGatewayExampleProps#getPartPath}
         * @param partPath the part path
         * @return {@code this}
         */
        public Builder partPath(String partPath) {
            this.partPath = partPath;
            return this;
        }

        /**
         * Sets the value of {@link StateMachineApiGatewayExampleProps#getStageName}
         * @param stageName the stage name
         * @return {@code this}
         */
        public Builder stageName(String stageName) {
            this.stageName = stageName;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link StateMachineApiGatewayExampleProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public StateMachineApiGatewayExampleProps build() {
            // Required fields are checked in the Jsii$Proxy constructor, not in the setters.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link StateMachineApiGatewayExampleProps}
     */
    final class Jsii$Proxy extends JsiiObject implements StateMachineApiGatewayExampleProps {
        private final String partPath;
        private final String stageName;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            // Both values are read from the kernel once and kept; the getters never go back to the
            // kernel.
            this.partPath = Kernel.get(this, "partPath", NativeType.forClass(String.class));
            this.stageName = Kernel.get(this, "stageName", NativeType.forClass(String.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final Builder builder) {
            super(JsiiObject.InitializationMode.JSII);
            // These checks make build() fail on a missing value, and let equals, hashCode and
            // $jsii$toJson use both fields without null checks.
            this.partPath = Objects.requireNonNull(builder.partPath, "partPath is required");
            this.stageName = Objects.requireNonNull(builder.stageName, "stageName is required");
        }

        @Override
        public final String getPartPath() {
            return this.partPath;
        }

        @Override
        public final String getStageName() {
            return this.stageName;
        }

        @Override
        public JsonNode $jsii$toJson() {
            final ObjectMapper om = JsiiObjectMapper.INSTANCE;
            final ObjectNode data = JsonNodeFactory.instance.objectNode();

            data.set("partPath", om.valueToTree(this.getPartPath()));
            data.set("stageName", om.valueToTree(this.getStageName()));

            final ObjectNode struct = JsonNodeFactory.instance.objectNode();
            // This fqn must match the one in the @Jsii annotation so the value is read back as
            // this struct type.
            struct.set("fqn", om.valueToTree("projen-statemachine-example.StateMachineApiGatewayExampleProps"));
            struct.set("data", data);

            final ObjectNode obj = JsonNodeFactory.instance.objectNode();
            // The field values go under data and are tagged with the struct type, so the kernel
            // receives the struct as a plain value, not an object reference.
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Comparing classes means only another Jsii$Proxy can be equal. Another implementation
            // of the interface with the same values is not equal.
            if (o == null || getClass() != o.getClass()) return false;

            final StateMachineApiGatewayExampleProps.Jsii$Proxy that = (StateMachineApiGatewayExampleProps.Jsii$Proxy) o;

            if (!partPath.equals(that.partPath)) return false;
            return this.stageName.equals(that.stageName);
        }

        @Override
        public final int hashCode() {
            int result = this.partPath.hashCode();
            // Uses the same two fields as equals, so equal instances always have equal hash codes.
            result = 31 * result + (this.stageName.hashCode());
            return result;
        }
    }
}
