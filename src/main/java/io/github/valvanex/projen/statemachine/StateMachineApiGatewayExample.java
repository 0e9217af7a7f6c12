package io.github.valvanex.projen.statemachine;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.services.stepfunctions.StateMachine;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiEngine;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;
import software.constructs.Construct;

@Jsii(module = $Module.class, fqn = "projen-statemachine-example.StateMachineApiGatewayExample")
public class StateMachineApiGatewayExample extends Construct {
    /**
     * Wraps an object that already exists in the kernel instead of creating one.
     */
    protected StateMachineApiGatewayExample(final JsiiObjectRef objRef) {
        super(objRef);
    }

    protected StateMachineApiGatewayExample(final InitializationMode initializationMode) {
        super(initializationMode);
    }

    public StateMachineApiGatewayExample(final @NotNull Construct parent, final @NotNull String name, final @NotNull StateMachineApiGatewayExampleProps props) {
        // JSII mode defers creation; createNewObject on the next line registers this instance with
        // the engine.
        super(InitializationMode.JSII);
        // Null checks run before the engine call, so a missing argument fails in Java instead of
        // in the kernel. The array order (parent, name, props) must match the construct's
        // constructor parameters.
        JsiiEngine.getInstance().createNewObject(this, new Object[] { Objects.requireNonNull(parent, "parent is required"), Objects.requireNonNull(name, "name is required"), Objects.requireNonNull(props, "props is required") });
    }

    public @NotNull String getExecutionInput() {
        // Reads the property from the kernel on every call; nothing is cached in Java.
        return Kernel.get(this, "executionInput", NativeType.forClass(String.class));
    }

    public @NotNull StateMachine getStateMachine() {
        return Kernel.get(this, "stateMachine", NativeType.forClass(StateMachine.class));
    }

    /**
     * A fluent builder for {@link io.github.valvanex.projen.statemachine.StateMachineApiGatewayExample}.
     */
    public static final class Builder implements software.amazon.jsii.Builder<StateMachineApiGatewayExample> {
        private final Construct parent;
        private final String name;
        private final StateMachineApiGatewayExampleProps.Builder props;
        /**
         * @return a new instance of {@link Builder}.
         * @param parent This parameter is required.
         * @param name This parameter is required.
         */
        public static Builder create(final Construct parent, final String name) {
            return new Builder(parent, name);
        }

        private Builder(final Construct parent, final String name) {
            this.parent = parent;
            this.name = name;
            // Prop values are only collected here; they are checked for null when build() runs.
            this.props = new StateMachineApiGatewayExampleProps.Builder();
        }

        /**
         * Sets the value of {@link StateMachineApiGatewayExampleProps#getPartPath}
         * @param partPath This parameter is required.
         * @return {@code this}
         */
        public Builder partPath(final String partPath) {
            this.props.partPath(partPath);
            return this;
        }

        /**
         * Sets the value of {@link StateMachineApiGatewayExampleProps#getStageName}
         * @param stageName This parameter is required.
         * @return {@code this}
         */
        public Builder stageName(final String stageName) {
            this.props.stageName(stageName);
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link StateMachineApiGatewayExample}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public StateMachineApiGatewayExample build() {
            // props.build() throws NullPointerException when partPath or stageName was never set,
            // before any construct is created.
            return new StateMachineApiGatewayExample(
                this.parent,
                this.name,
                this.props.build()
            );
        }
    }
}
