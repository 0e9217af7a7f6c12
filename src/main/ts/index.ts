import { aws_apigateway as apigateway, aws_stepfunctions as sfn, aws_stepfunctions_tasks as tasks } from 'aws-cdk-lib';
import { Construct } from 'constructs';

const PET_STORE_URL = 'http://petstore-demo-endpoint.execute-api.com/petstore/pets';

export interface StateMachineApiGatewayExampleProps {
  /**
   * The part path of the resource.
   */
  readonly partPath: string;

  /**
   * The resource path's stage.
   */
  readonly stageName: string;
}

/**
 * An API Gateway REST API with GET and POST on one resource, driven by a Step Functions state machine.
 */
export class StateMachineApiGatewayExample extends Construct {
  /**
   * the representation of a state machine.
   */
  public readonly stateMachine: sfn.StateMachine;

  /**
   * sample input to start execution for the workflow.
   */
  public readonly executionInput: string;

  constructor(parent: Construct, name: string, props: StateMachineApiGatewayExampleProps) {
    super(parent, name);

    const api = new apigateway.RestApi(this, 'Api', { deployOptions: { stageName: props.stageName } });
    const resource = api.root.addResource(props.partPath);
    for (const httpMethod of ['GET', 'POST']) {
      resource.addMethod(httpMethod, new apigateway.HttpIntegration(PET_STORE_URL, { httpMethod }), {
        authorizationType: apigateway.AuthorizationType.IAM,
      });
    }

    const call = (id: string, method: tasks.HttpMethod, options: Partial<tasks.CallApiGatewayRestApiEndpointProps>) =>
      new tasks.CallApiGatewayRestApiEndpoint(this, id, {
        api,
        stageName: props.stageName,
        apiPath: `/${props.partPath}`,
        method,
        authType: tasks.AuthType.IAM_ROLE,
        ...options,
      });

    const addPet = call('Add Pet to Store', tasks.HttpMethod.POST, {
      requestBody: sfn.TaskInput.fromJsonPathAt('$.NewPet'),
      resultSelector: { 'ResponseBody.$': '$.ResponseBody' },
      resultPath: '$.AddPetResult',
    });
    const retrievePets = call('Retrieve Pet Store Data', tasks.HttpMethod.GET, {
      resultSelector: { 'Pets.$': '$.ResponseBody' },
      resultPath: '$.ExistingPets',
    });

    const definition = addPet.next(new sfn.Choice(this, 'Pet was Added Successfully?')
      .when(sfn.Condition.isPresent('$.AddPetResult.ResponseBody.errors'), new sfn.Fail(this, 'Failure'))
      .otherwise(retrievePets));

    this.stateMachine = new sfn.StateMachine(this, 'StateMachine', {
      definitionBody: sfn.DefinitionBody.fromChainable(definition),
    });
    this.executionInput = JSON.stringify({ NewPet: { type: 'turtle', price: 74.99 } });
  }
}
