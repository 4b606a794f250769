package com.dradelio.raapi;

import com.dradelio.raapi.structures.RAPacketChannelBlock;
import com.dradelio.raapi.structures.RAPacketRoomBlock;
import com.dradelio.raapi.structures.RAPacketSceneBlock;
import com.dradelio.raapi.structures.RaStructure;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class BridgeDataProcess {

	public abstract void addRoom(int roomId, String roomName, RoomType type);

	public abstract void addChannel(int roomId, int channelId, String channelName, int channelType);

	public abstract void addScene(int roomId, int sceneId, String sceneName, int sceneType);

	/**
	 * Each TransferLocation's data class must be a subclass of the matching block type, or the
	 * cast in next() throws ClassCastException, which is not caught.
	 */
	public void process(final Device d, final TransferLocation roomEEPROM, final TransferLocation channelEEPROM, final TransferLocation sceneEEPROM){
		final Class<? extends RaStructure> roomClass = roomEEPROM.getDataClass();
		final Class<? extends RaStructure> channelClass = channelEEPROM.getDataClass();
		final Class<? extends RaStructure> sceneClass = sceneEEPROM.getDataClass();
		// AtomicInteger serves as a mutable holder the anonymous iterator can update; plain locals
		// would have to be effectively final.
		final AtomicInteger stage = new AtomicInteger(0);
		final AtomicInteger pos = new AtomicInteger(0);
		// Walks rooms (stage 0), then channels (stage 1), then scenes (stage 2)
		process(new Iterator<RaStructure>(){
			@Override
			public boolean hasNext() {
				// The room and channel stages always report more, so each reads at least one block
				// at position 0, even with a count of zero.
				if(stage.get() >= 2) return pos.get() < sceneEEPROM.getCount();
				return true;
			}

			@Override
			public RaStructure next() {
				int currPos = pos.get();
				int nextPos = pos.addAndGet(1);
				RaStructure s = null;
				try{
					if(stage.get() == 0){
						RAPacketRoomBlock roomBlock = (RAPacketRoomBlock)roomClass.newInstance();
						roomBlock.setData(d.getData(roomEEPROM, currPos, false).getData());
						// The stage moves on only after its last block is read, and pos restarts
						// at 0 for the next location.
						if(nextPos >= roomEEPROM.getCount()){
							pos.set(0);
							stage.addAndGet(1);
						}
						return roomBlock;
					}else if(stage.get() == 1){
						RAPacketChannelBlock channelBlock = (RAPacketChannelBlock)channelClass.newInstance();
						channelBlock.setData(d.getData(channelEEPROM, currPos, false).getData());
						if(nextPos >= channelEEPROM.getCount()){
							pos.set(0);
							stage.addAndGet(1);
						}
						return channelBlock;
					}else if(stage.get() == 2){
						RAPacketSceneBlock sceneBlock = (RAPacketSceneBlock)sceneClass.newInstance();
						sceneBlock.setData(d.getData(sceneEEPROM, currPos, false).getData());
						return sceneBlock;
					}
				}catch (InstantiationException ex) {
					Logger.getLogger(BridgeDataProcess.class.getName()).log(Level.SEVERE, null, ex);
				}catch (IllegalAccessException ex) {
					Logger.getLogger(BridgeDataProcess.class.getName()).log(Level.SEVERE, null, ex);
				}
				// Matches no stage branch; from here hasNext depends only on pos against the scene
				// count.
				stage.set(1000);
				return null;
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException("remove");
			}
		});
	}
	
	/**
	 * Reads one block ahead so each accepted block can be handed the block that follows it.
	 */
	public void process(Iterator<RaStructure> bridgeDataIterator){
		boolean firstRoom = true;
		boolean utf8Encoding = false;
		RaStructure futureBlock = null;
		while(futureBlock != null || bridgeDataIterator.hasNext()){
			RaStructure ras;
			if(futureBlock != null){
				ras = futureBlock;
				futureBlock = bridgeDataIterator.hasNext() ? bridgeDataIterator.next() : null;
			}else{
				ras = bridgeDataIterator.next();
				if(bridgeDataIterator.hasNext()){
					futureBlock = bridgeDataIterator.next();
				}else
					futureBlock = null;
			}

			if(ras instanceof RAPacketRoomBlock){
				RAPacketRoomBlock roomBlock = (RAPacketRoomBlock)ras;
				// Set before getName so the name decodes with the encoding chosen so far; the
				// marker itself is read with UTF-8 off.
				roomBlock.setUnicode(utf8Encoding);
				// Only the very first room block is checked for the marker; a marker anywhere else
				// is treated as an ordinary deleted room.
				if(firstRoom){
					firstRoom = false;
					// A deleted marker room 255 named "ENC=UTF8" switches names to UTF-8
					if(roomBlock.isActive() && roomBlock.isDeleted() && roomBlock.getRoom() == 255 && roomBlock.getName().equals("ENC=UTF8")){
						utf8Encoding = true;
						continue;
					}
				}
				// Inactive or deleted blocks, and null blocks from the iterator, produce no add
				// call.
				if(roomBlock.isActive() && !roomBlock.isDeleted()){
					roomBlock.setFutureBlock(futureBlock);
					addRoom(roomBlock.getRoom(), roomBlock.getName(), roomBlock.getType());
				}
			}
			if(ras instanceof RAPacketChannelBlock){
				RAPacketChannelBlock channelBlock  = (RAPacketChannelBlock)ras;
				channelBlock.setUnicode(utf8Encoding);
				if(channelBlock.isActive() && !channelBlock.isDeleted()){
					channelBlock.setFutureBlock(futureBlock);
					this.addChannel(channelBlock.getRoom(), channelBlock.getChannel(), channelBlock.getName(), channelBlock.getType());
				}
			}
			if(ras instanceof RAPacketSceneBlock){
				RAPacketSceneBlock sceneBlock = (RAPacketSceneBlock)ras;
				sceneBlock.setUnicode(utf8Encoding);
				if(sceneBlock.isActive() && !sceneBlock.isDeleted()){
					sceneBlock.setFutureBlock(futureBlock);
					addScene(sceneBlock.getRoom(), sceneBlock.getScene(), sceneBlock.getName(), sceneBlock.getType());
				}
			}
		}
	}
}
