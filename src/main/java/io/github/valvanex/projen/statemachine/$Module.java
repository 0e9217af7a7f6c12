/*
 * Registers this jsii module with the kernel by name, version and bundled tarball. It names the
 * AWS CDK and constructs modules as its dependencies. It also maps the jsii type names it
 * publishes to their Java classes, so that the kernel can turn values it receives back into these
 * types.
 */
package io.github.valvanex.projen.statemachine;

import java.util.Arrays;
import java.util.List;

import software.amazon.jsii.JsiiModule;

/**
 * The jsii module {@code projen-statemachine-example}: the packed tarball that the jsii kernel loads.
 */
public final class $Module extends JsiiModule {
    public $Module() {
        super("projen-statemachine-example", "0.0.0", $Module.class, "projen-statemachine-example-0.0.0.tgz");
    }

    @Override
    protected List<Class<? extends JsiiModule>> getDependencies() {
        // Only these two modules are declared, so types from any other module referenced by this
        // one would not be resolved through this list.
        return Arrays.asList(software.amazon.awscdk.$Module.class, software.constructs.$Module.class);
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // Only the two published type names resolve, and any other name throws
        // ClassNotFoundException.
        switch (fqn) {
            case "projen-statemachine-example.StateMachineApiGatewayExample": return StateMachineApiGatewayExample.class;
            case "projen-statemachine-example.StateMachineApiGatewayExampleProps": return StateMachineApiGatewayExampleProps.class;
            default: throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
    }
}
