/*
 * Wraps a Paho MqttAsyncClient so that connect, disconnect and send requests from any thread are
 * queued as messages on a CallbackHandler. Its handleMessage carries them out one at a time
 * through the synchronized do* methods, and blocking Paho calls are then pushed onto the AsyncTask
 * executor. Paho's callbacks turn connection completion and loss back into handler messages, which
 * reach the registered IMqttCallback. Delivery completions feed timing statistics that logStatus
 * prints and resets. init must run before any request, since without a handler requests are
 * dropped, and setCallback must run before Paho reports any event.
 */
package com.telmeno.transport;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telmeno.helpers.Log;
import com.telmeno.helpers.MqttOptionsHelper;
import com.telmeno.naosdk.api.IMqttBroker;
import com.telmeno.naosdk.api.IMqttCallback;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.msgpack.MessagePack;

public class MqttBrokerClient extends IMqttBroker{
	 /**
	  * Creates the handler with Handler's no-argument constructor, so it is bound to the Looper of
	  * the calling thread, which must have one; because the field is static, the latest init of
	  * any instance replaces the handler for all.
	  */
	 public void init(Context context){
		 this.context = context;
		 handler = new CallbackHandler(this); 
	 }
	
	private final static String tag = "MqttBroker";
	private Context context;
	private MqttAsyncClient client = null;  
	/**
	 * Time of the previous delivery completion in ms; 0 means none since start or since the last
	 * disconnect.
	 */
	private long lastDeliveryTime = 0l;
	/**
	 * Used only in log lines; nothing resets it.
	 */
	private int connectAttempts = 0;
	private IMqttCallback callback;

	/**
	 * Gaps in ms between consecutive delivery completions, kept until logStatus prints and empties
	 * them.
	 */
	List<Integer> deliveryTimes = new ArrayList();
	int deliveryThreshold = 60;
	/**
	 * Logs the collected gaps and clears them, e.g. gaps 3000 and 2500 give " >> [3000,2500,]";
	 * with no gaps the suffix is empty.
	 */
	void logStatus(String suffix) {
		String data = deliveryTimes.size()>0?" >> [":"";
		Iterator<Integer> it = deliveryTimes.iterator();
		while (it.hasNext()) {
			data += it.next() +",";
		}
		data+= data.length()>0?"]":"";
		
		Log.logDebugLine(context,tag + suffix + " [MQTT][STATUS] with ("+deliveryTimes.size()+" meas)"+data);
		deliveryTimes.clear();
	}

	private final MqttCallback mqttCallback = new MqttCallbackExtended() {
		
		@Override
		public void deliveryComplete(IMqttDeliveryToken token) {
			callback.onConnectionChanged("deliveryComplete");
			android.util.Log.d(tag,"deliveryComplete");

			// The first completion only sets the reference time; each later one records the gap
			// since the previous one, e.g. completions at 1000 and 4000 ms add 3000.
			long mqttNow = System.currentTimeMillis();
			if (lastDeliveryTime==0)
				lastDeliveryTime = mqttNow;
			else
				deliveryTimes.add((int)(mqttNow-lastDeliveryTime));

			// detect late deliverables...
			if (lastDeliveryTime!=0 && mqttNow > lastDeliveryTime+2 * 60 * 1000) 
				logStatus("No Mqtt delivery completed since "+ (mqttNow-lastDeliveryTime)+"ms");
			else
			if (deliveryTimes.size() > deliveryThreshold) 
				logStatus("More than " + deliveryThreshold + " Mqtt delivery completed");
			// Updated only after the checks above, which measure from the previous completion: a
			// gap over two minutes (120000 ms) flushes the stats at once, otherwise they flush
			// when the 61st gap pushes the count past deliveryThreshold.
			lastDeliveryTime = mqttNow;		
		}
			
		// Drops a still-queued connect request, since Paho is already connected, and hands the
		// completion to the handler thread.
		@Override
		public void connectComplete(boolean reconnect, String serverURI) {
			try {
				if (handler != null) {
					handler.removeMessages(MSG_CONNECT);
					Message msg = new Message();
					msg.what = MSG_CONNECTION_COMPLETE;
					handler.sendMessage(msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			
		// Also reached from a failed connect attempt with a null cause; the handler then flushes
		// the stats and tells the callback.
		@Override
		public void connectionLost(Throwable cause) {
			try {
				if (handler!=null) {
					Message msg = new Message();
					msg.what = MSG_CONNECTION_LOST;
					handler.sendMessage(msg);
				}
			} catch (Exception e) {
				Log.alwaysError(tag, "MQttConnect >> connectionLost: " + e.getMessage());
				e.printStackTrace();
			}
		}


		@Override
		public void messageArrived(String topic, MqttMessage arg1) throws Exception {
		}
	};

	synchronized void notifyConnectionComplete() {
		if (client!=null) {
			client.isConnected();	
		}

		callback.onConnectionChanged("connectionComplete");
	}

	/**
	 * Message codes read by CallbackHandler; each one selects a do* or notify* method.
	 */
	private static final  int MSG_READY_TO_SEND = 1;
	private static final  int MSG_CONNECT = 2;
	private static final  int MSG_DISCONNECT = 3;
	private static final  int MSG_CONNECTION_COMPLETE = 4;
	private static final  int MSG_CONNECTION_LOST = 5;
	private static final  int MSG_RECONNECT = 6;

	/**
	 * Runs on the handler thread. Skips when the url is null or empty or a client is already
	 * connected. Otherwise it builds a fresh client with a random UUID client id and in-memory
	 * persistence, so nothing survives the process, and connects off the handler thread with
	 * options from MqttOptionsHelper. connectAttempts is read before it is incremented, so the
	 * first attempt logs 0.
	 */
	synchronized void doConnect(final String url, final String user, final String password){
		if (url!=null && !url.isEmpty() && !isConnected("")) {
			try {
				android.util.Log.d("MqttBroker","connect >> "+url+" - "+user+"/***");
				final String clientId = UUID.randomUUID().toString();
				client = new MqttAsyncClient(url,clientId, new MemoryPersistence());
				client.setCallback(mqttCallback);	
				Log.logDebugLine(context, tag+"connect request attempt "+ connectAttempts++ + " >> with id: "+clientId);
				AsyncTask.execute(new Runnable() 
				{ @Override
					public void run() {
					  try {
		              client.connect(MqttOptionsHelper.createOptions(context,url,user,password),null,new IMqttActionListener(){

	                        @Override
	                        public void onSuccess(IMqttToken token) {
	                            Log.restricted(tag,"connect >> IMqttActionListener: onSuccess");
	                        }

	                        // A failed attempt is reported the same way as a lost connection, so
	                        // the callback sees connectionLost.
	                        @Override
	                        public void onFailure(IMqttToken token, Throwable ex) {
	                            Log.alwaysError(tag,"connect >> IMqttActionListener: onFailure");
	                            mqttCallback.connectionLost((Throwable)null);                        
	                        }});

					  } catch (MqttException ex) {
						  Log.alwaysError("MqttBroker", ex.getMessage());
						  ex.printStackTrace();
					  } 
					  
					}
				});
				
			}  catch (Exception e) {
				Log.alwaysError(tag, "MQttConnect >> "+e.getMessage());
				e.printStackTrace();
			}
		} else {
			Log.logDebugLine(context, tag+" connect request >> client connected: "+isConnected("")+", for url: "+url);
		}
	}	
	
	/**
	 * Asks the existing client to reconnect; with no client it only logs.
	 */
	synchronized void doReconnect(){
		try {
			Log.logDebugLine(context, tag+ "reconnect request >> at: "+System.currentTimeMillis());		
			if (client!=null) client.reconnect();
		} catch (Exception e) {
			Log.alwaysError(tag,"MqttReconnect >> "+e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Packs the endpoint and credentials into a MSG_CONNECT bundle; while one is still queued,
	 * further calls are ignored, so the first set of arguments wins.
	 */
	@Override
	public void connect(String endpoint, String broker, String auth) {

		Log.restricted(tag,"connect >> handler nonNull: "+(null!=handler)+", hasConnect: "+(handler!=null && handler.hasMessages(MSG_CONNECT))+", for url: "+endpoint);
		if (handler!=null && !handler.hasMessages(MSG_CONNECT)) {
			Message msg = new Message();
			msg.what = MSG_CONNECT;
			Bundle bundle = new Bundle();
			bundle.putString("URL",endpoint);
			bundle.putString("USER",broker);
			bundle.putString("PWD",auth);
			msg.setData(bundle);
			handler.sendMessage(msg);
		}
	
	}

	/**
	 * Cancels queued connects and sends before posting a single MSG_DISCONNECT, so that work does
	 * not run after the disconnect request.
	 */
	@Override
	public void disconnect(String peer) {
		Log.alwaysWarn(tag,"disconnect");
		if (handler!=null) {
			handler.removeMessages(MSG_CONNECT);
			handler.removeMessages(MSG_READY_TO_SEND);
			if (!handler.hasMessages(MSG_DISCONNECT))
				handler.sendEmptyMessage(MSG_DISCONNECT);
		}
	}

	/**
	 * Clears every queued message, including connection events that arrived meanwhile, flushes the
	 * delivery stats and resets the reference time so the next session starts fresh. The Paho
	 * disconnect itself runs off the handler thread, and the client field is kept.
	 */
	synchronized void doDisconnect(){
		try {
			if (handler!=null) handler.removeCallbacksAndMessages(null);
			logStatus("disconnect called");
			deliveryTimes.clear();	


			if (client!=null) {
				AsyncTask.execute(new Runnable() { @Override
					public void run() {
						  try {
							  client.disconnect();
						  } catch (MqttException ex) {
			              	  Log.alwaysError(tag,"MqttDisconnect >> "+ex.getMessage());
			              	  ex.printStackTrace();
						  } 
						
					}
				});
			}
			lastDeliveryTime = 0l;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The peer argument is ignored; only the single client's state counts.
	 */
	@Override
	public boolean isConnected(String peer) {
		return (null!=client && client.isConnected());
	}

	/**
	 * Queues the topic and payload for doPublish unless a disconnect is pending, in which case the
	 * payload is dropped.
	 */
	@Override
	public boolean send(final String peer, final String topic, final byte[] payload) {
		if (handler!=null 
		  && !handler.hasMessages(MSG_DISCONNECT)){
			Message msg = new Message();
			msg.what = MSG_READY_TO_SEND;
			Bundle bundle = new Bundle();
			bundle.putString("TOPIC",topic);
			bundle.putByteArray("MSG",payload);
			msg.setData(bundle);
			handler.sendMessage(msg);
		}
		return false;
	}

	/**
	 * Drops the payload when not connected. The payload is decoded as MessagePack only to log it,
	 * but an IOException from that decode skips the publish too. Publishing uses QoS 0 and no
	 * retain flag, so delivery is at most once.
	 */
	synchronized void doPublish(String peer,final String topic, final byte[] payload){
		try {
			if (!isConnected("")) return;
			MessagePack msgpack = new MessagePack();
			Log.restricted(tag,"send to topic : "+topic+" >> "+msgpack.read(new ByteArrayInputStream(payload)).toString());
			if (client!=null) {
				AsyncTask.execute(new Runnable() { @Override
					public void run() {
						 try {
				        	 client.publish(topic, payload, 0, false);
						 } catch (MqttException ex) {
			              	  Log.alwaysError("MqttBroker", "MqttReadyToSend >> " + ex.getMessage());
			              	  ex.printStackTrace();
						 }
					}
				});
			}
		} catch (IOException e) {
			e.printStackTrace();
			Log.logDebugLine(context, tag+" MqttReadyToSend >> exc: "+ e.getMessage());
		}
	}

	@Override
	public void setCallback(IMqttCallback cb) {
		this.callback = cb;
	}

	/**
	 * Subscribes at QoS 0 on the background executor; with no client yet, the request is dropped
	 * rather than queued.
	 */
	@Override
	public void subsrcibe(String peer, final String topic) {
		try {
			Log.logDebugLine(context, tag+" subsrcibe >> "+topic);
			if (client!=null) {
				AsyncTask.execute(new Runnable() { @Override
					public void run() {
						 try {
				        	 client.subscribe(topic,0);		
						 } catch (MqttException ex) {
			            	  Log.alwaysError("MqttBroker", ex.getMessage());
			              	  ex.printStackTrace();
						 }
					}
				});
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Follows the same pattern as subsrcibe: dropped when no client exists yet.
	 */
	@Override
	public void unsubsrcibe(String peer, final String topic) {
		try {
			Log.logDebugLine(context, tag+" unsubsrcibe >> "+topic);
			if (client!=null) {
				AsyncTask.execute(new Runnable() { @Override
					public void run() {
						 try {
				        	 client.unsubscribe(topic);		
						 } catch (MqttException ex) {
			            	  Log.alwaysError("MqttBroker", ex.getMessage());
			              	  ex.printStackTrace();
						 }
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	protected static CallbackHandler handler;
	/**
	 * Holds the broker only weakly, so the static handler does not keep it alive, and messages
	 * arriving after it is collected are ignored. Exceptions from any step are logged and
	 * swallowed so the handler keeps running.
	 */
	protected static class CallbackHandler extends Handler {
		protected WeakReference<MqttBrokerClient> brokerRef;
		public CallbackHandler(MqttBrokerClient broker) {
			brokerRef = new WeakReference<>(broker);
		}
		  @Override
		  public void handleMessage(Message msg) {
			  MqttBrokerClient broker = brokerRef.get();
			  if (msg == null || broker==null ) return;
			  try {
				  
				  	String client = "null";	                 	  
				  	if (broker.client!=null)
				  		client = broker.client.toString();
               	  
	                Bundle bundle = msg.getData();
			        switch( msg.what ) {
			         case MSG_READY_TO_SEND:
	                	 Log.restricted(tag,"MqttBrokerCollectorHandler: MSG_READY_TO_SEND ("+client+")");           	 
	                	 broker.doPublish("",msg.getData().getString("TOPIC"),msg.getData().getByteArray("MSG"));
	                	 break;
			         case MSG_CONNECT:
	                	 Log.restricted(tag,"MqttBrokerCollectorHandler: MSG_CONNECT - client: ("+client+")");          	 
	                	 broker.doConnect(bundle.getString("URL"),bundle.getString("USER"),bundle.getString("PWD"));
	                	 break;
			         case MSG_DISCONNECT:
	                	 Log.restricted(tag,"MqttBrokerCollectorHandler: MSG_DISCONNECT ("+client+")");           	 
	                	 broker.doDisconnect();
	                	 break;	  
	                 case MSG_CONNECTION_COMPLETE:
		                  Log.logDebugLine(broker.context, tag+"MqttBrokerCollectorHandler: MSG_CONNECTION_COMPLETE - connectComplete ("+client+") / ("+bundle.getString("CALLBACK")+")");           	 
		                  broker.notifyConnectionComplete();
		                  break;
	                 case MSG_CONNECTION_LOST:
		                  broker.logStatus("MqttBrokerCollectorHandler: MSG_CONNECTION_LOST ("+client+")");           	 
		                  broker.notifyConnectionLost();
		                break;
	                 case MSG_RECONNECT:
		                   Log.restricted(tag,"MqttBrokerCollectorHandler: MSG_RECONNECT - client: ("+client+")");          	 
		                   broker.doReconnect();
		                   break;
	                 default:
	                	 Log.alwaysError(tag,"MqttBrokerCollectorHandler: Unexpected message! ("+client+")");
			        }
			  } catch (Exception e) {
				  Log.alwaysError(tag,"MqttBrokerCollectorHandler: error: "+e.getMessage());
			} 
		  }
	  };
	  
	  synchronized void notifyConnectionLost() {
		  callback.onConnectionChanged("connectionLost");
	  }

}
