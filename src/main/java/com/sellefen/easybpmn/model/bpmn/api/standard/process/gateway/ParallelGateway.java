/*
 * A second gateway type that likewise declares nothing beyond Gateway.
 */
package com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway;

public interface ParallelGateway extends Gateway {

}
