/*
 * Builds a CDK app with one stack that holds the example construct. The construct takes its path
 * part from the first argument and its stage name from the second. The app exports the state
 * machine ARN and a sample execution input as stack outputs, then synthesizes.
 */
package example;

import io.github.valvanex.projen.statemachine.StateMachineApiGatewayExample;

import software.amazon.awscdk.App;
import software.amazon.awscdk.CfnOutput;
import software.amazon.awscdk.Stack;

/**
 * A CDK app holding one {@link StateMachineApiGatewayExample}; arguments: the part path and the stage name.
 */
public final class ExampleApp {
    public static void main(final String[] args) {
        final App app = new App();
        final Stack stack = new Stack(app, "StateMachineApiGatewayExampleStack");
        // Both arguments are required, because with fewer than two the array access throws
        // ArrayIndexOutOfBoundsException before any construct is built.
        final StateMachineApiGatewayExample example = StateMachineApiGatewayExample.Builder.create(stack, "Example")
            .partPath(args[0])
            .stageName(args[1])
            .build();
        CfnOutput.Builder.create(stack, "StateMachineArn")
            .value(example.getStateMachine().getStateMachineArn())
            .build();
        CfnOutput.Builder.create(stack, "ExecutionInput")
            .value(example.getExecutionInput())
            .description("Sample input to StartExecution.")
            .build();
        // Synthesis runs last, so that both outputs are already in the stack when the template is
        // written.
        app.synth();
    }
}
