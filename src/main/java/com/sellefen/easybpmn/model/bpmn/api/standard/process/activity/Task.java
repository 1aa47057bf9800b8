/*
 * A plain activity, which receive, send and service tasks extend.
 */
package com.sellefen.easybpmn.model.bpmn.api.standard.process.activity;

public interface Task extends Activity {

}
