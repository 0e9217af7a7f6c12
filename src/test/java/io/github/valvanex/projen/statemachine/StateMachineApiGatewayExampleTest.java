/*
 * Checks the synthesized CloudFormation template of the example construct. The API resource must
 * use the given path part and stage, there must be exactly two IAM-authorized methods, GET and
 * POST, and the state machine definition must call the API with POST before GET. One shared helper
 * covers both the Builder and the constructor route. Other tests check the exposed state machine
 * and execution input, and check that props reject missing fields, compare by value and serialize
 * to the jsii struct form.
 */
package io.github.valvanex.projen.statemachine;

import static java.util.Collections.singletonMap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;

import software.amazon.awscdk.App;
import software.amazon.awscdk.CfnElement;
import software.amazon.awscdk.Stack;
import software.amazon.awscdk.assertions.Template;

public class StateMachineApiGatewayExampleTest {
    private static final ObjectMapper JSON = new ObjectMapper();

    private static void assertSynthesized(final Stack stack, final String partPath, final String stageName) throws Exception {
        final Template template = Template.fromStack(stack);
        // hasResourceProperties matches partially, so other properties of the resource are
        // ignored.
        template.hasResourceProperties("AWS::ApiGateway::Resource", singletonMap("PathPart", partPath));
        template.hasResourceProperties("AWS::ApiGateway::Stage", singletonMap("StageName", stageName));
        // With exactly two methods, and both GET and POST present below, each verb appears exactly
        // once.
        template.resourceCountIs("AWS::ApiGateway::Method", 2);
        // allResourcesProperties fails if even one method uses a different authorization type.
        template.allResourcesProperties("AWS::ApiGateway::Method", singletonMap("AuthorizationType", "AWS_IAM"));
        template.hasResourceProperties("AWS::ApiGateway::Method", singletonMap("HttpMethod", "GET"));
        template.hasResourceProperties("AWS::ApiGateway::Method", singletonMap("HttpMethod", "POST"));
        // The definition is embedded JSON, so its quotes come out as backslash-quote in the
        // serialized map, and turning them into single quotes lets plain substring searches work,
        // for example 'Method':'POST'.
        final String definition = JSON.writeValueAsString(template.findResources("AWS::StepFunctions::StateMachine")).replace("\\\"", "'");
        // For "pets" and "default" this yields 'Stage':'default','Path':'/pets', which relies on
        // Stage directly following Method and Path following Stage in the definition.
        final String call = "'Stage':'" + stageName + "','Path':'/" + partPath + "'";
        // post is the first position of an API Gateway invoke task resource; a value of -1 means
        // no such task exists and fails the next assertion.
        final int post = definition.indexOf(":states:::apigateway:invoke'");
        assertTrue(post >= 0 && definition.indexOf("'Method':'POST'," + call) > post, definition);
        // The GET call must appear after the first POST in the definition text, which fixes the
        // POST-then-GET order.
        assertTrue(definition.indexOf("'Method':'GET'," + call) > definition.indexOf("'Method':'POST'"), definition);
    }

    @Test
    public void synthesizesApiAndStateMachineByBuilderAndConstructor() throws Exception {
        // Each route gets its own App and distinct values, so a builder that ignored its setters
        // could not pass on leftover state.
        final Stack built = new Stack(new App(), "Built");
        StateMachineApiGatewayExample.Builder.create(built, "Example").partPath("pets").stageName("default").build();
        assertSynthesized(built, "pets", "default");

        final Stack constructed = new Stack(new App(), "Constructed");
        new StateMachineApiGatewayExample(constructed, "Example",
            StateMachineApiGatewayExampleProps.builder().partPath("animals").stageName("prod").build());
        assertSynthesized(constructed, "animals", "prod");
    }

    @Test
    public void handsOnStateMachineAndExecutionInput() throws Exception {
        final Stack stack = new Stack(new App(), "Stack");
        final StateMachineApiGatewayExample example = StateMachineApiGatewayExample.Builder.create(stack, "Example")
            .partPath("pets").stageName("default").build();
        // The default child is the underlying CfnElement, whose logical ID is what a Ref to the
        // state machine points to.
        final String logicalId = stack.getLogicalId((CfnElement) example.getStateMachine().getNode().getDefaultChild());
        // Resolving the ARN token must give a plain Ref to that same logical ID, so the getter
        // returns the construct's own state machine.
        assertEquals(singletonMap("Ref", logicalId), stack.resolve(example.getStateMachine().getStateMachineArn()));
        // The sample input must parse as JSON and have a top-level NewPet field.
        assertTrue(JSON.readTree(example.getExecutionInput()).has("NewPet"));
    }

    @Test
    public void propsRefuseMissingFieldsCompareAndSerialise() {
        // build() must throw a NullPointerException whose message names the missing field.
        assertEquals("partPath is required", assertThrows(NullPointerException.class,
            () -> StateMachineApiGatewayExampleProps.builder().stageName("s").build()).getMessage());
        assertEquals("stageName is required", assertThrows(NullPointerException.class,
            () -> StateMachineApiGatewayExampleProps.builder().partPath("p").build()).getMessage());

        final StateMachineApiGatewayExampleProps props = StateMachineApiGatewayExampleProps.builder().partPath("p").stageName("s").build();
        final StateMachineApiGatewayExampleProps same = StateMachineApiGatewayExampleProps.builder().partPath("p").stageName("s").build();
        // Two separately built props with equal fields must be equal and share a hash code.
        assertEquals(props, same);
        assertEquals(props.hashCode(), same.hashCode());

        // $jsii$toJson wraps the props in a $jsii.struct node that holds the type's fqn and its
        // data fields.
        final JsonNode struct = ((JsonNode) props.$jsii$toJson()).get("$jsii.struct");
        assertEquals("projen-statemachine-example.StateMachineApiGatewayExampleProps", struct.get("fqn").asText());
        assertEquals("p", struct.get("data").get("partPath").asText());
        assertEquals("s", struct.get("data").get("stageName").asText());
    }
}
